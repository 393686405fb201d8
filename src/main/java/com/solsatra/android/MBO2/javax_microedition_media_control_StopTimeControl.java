/*
 * Declares a control that sets and reads a stop time, with RESET as a named value of 0.
 */
package com.solsatra.android.MBO2;

public abstract interface javax_microedition_media_control_StopTimeControl extends javax_microedition_media_Control
{
  public static final long RESET = 0L;

  public abstract long getStopTime();

  public abstract void setStopTime(long stopTime);
}
