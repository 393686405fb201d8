/*
 * Declares a control that reads and sets playback rate within reported minimum and maximum bounds.
 */
package com.solsatra.android.MBO2;

public abstract interface javax_microedition_media_control_RateControl extends javax_microedition_media_Control
{
  public abstract int getMaxRate();

  public abstract int getMinRate();

  public abstract int getRate();

  public abstract int setRate(int millirate);
}
