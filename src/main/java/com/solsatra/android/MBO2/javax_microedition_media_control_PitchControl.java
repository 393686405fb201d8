/*
 * Declares a control that reads and sets pitch within reported minimum and maximum bounds.
 */
package com.solsatra.android.MBO2;

public abstract interface javax_microedition_media_control_PitchControl extends javax_microedition_media_Control
{
  public abstract int getMaxPitch();

  public abstract int getMinPitch();

  public abstract int getPitch();

  public abstract int setPitch(int millisemitones);
}
