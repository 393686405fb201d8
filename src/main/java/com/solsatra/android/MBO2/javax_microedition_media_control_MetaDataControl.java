/*
 * Declares a control that lists the metadata keys a source offers and returns the value stored
 * under a key.
 */
package com.solsatra.android.MBO2;

public abstract interface javax_microedition_media_control_MetaDataControl extends javax_microedition_media_Control
{
  public static final String TITLE_KEY = " ";
  public static final String COPYRIGHT_KEY = " ";
  public static final String AUTHOR_KEY = " ";
  public static final String DATE_KEY = " ";

  public abstract String getKeyValue(String key);

  public abstract String[] getKeys();
}
