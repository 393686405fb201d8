/*
 * Checked exception that startApp and destroyApp may throw; it also delegates resource stream
 * lookup to the shared utilities.
 */
package com.solsatra.android.MBO2;

import java.io.InputStream;

public class javax_microedition_midlet_MIDletStateChangeException extends Exception
{
  public final static InputStream GetResourceAsStream(Class activity, String filePath)
  {
      return com_solsatra_android_wrapper_Utils.getResourceAsStream(filePath);
  }
}
