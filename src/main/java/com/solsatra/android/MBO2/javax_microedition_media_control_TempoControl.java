/*
 * Extends the rate control with reading and setting a tempo.
 */
package com.solsatra.android.MBO2;

public abstract interface javax_microedition_media_control_TempoControl extends javax_microedition_media_control_RateControl
{
  public abstract int getTempo();

  public abstract int setTempo(int millitempo);
}
