/*
 * Declares a control that sets up a display mode, USE_GUI_PRIMITIVE being the one named.
 */
package com.solsatra.android.MBO2;

public abstract interface javax_microedition_media_control_GUIControl extends javax_microedition_media_Control
{
  public static final int USE_GUI_PRIMITIVE = 0;

  public abstract Object initDisplayMode(int mode, Object arg);
}
