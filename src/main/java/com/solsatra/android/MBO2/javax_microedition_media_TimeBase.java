/*
 * Declares a time source whose current value callers read through getTime.
 */
package com.solsatra.android.MBO2;

public abstract interface javax_microedition_media_TimeBase
{
  public abstract long getTime();
}
