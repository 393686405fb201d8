/*
 * Declares a comparison of two records that returns PRECEDES, FOLLOWS or EQUIVALENT to order rec1
 * against rec2.
 */
package com.solsatra.android.MBO2;

public abstract interface javax_microedition_rms_RecordComparator
{
  public static final int PRECEDES = -1;
  public static final int FOLLOWS = 1;
  public static final int EQUIVALENT = 0;

  public abstract int compare(byte[] rec1, byte[] rec2);
}
