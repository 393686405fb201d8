/*
 * Record-store exception with a no-argument and a reason constructor; it also delegates resource
 * stream lookup to the shared utilities.
 */
package com.solsatra.android.MBO2;

import java.io.InputStream;

public class javax_microedition_rms_InvalidRecordIDException extends javax_microedition_rms_RecordStoreException
{
  public javax_microedition_rms_InvalidRecordIDException()
  {
  }

  /**
   * The reason is neither stored nor passed to the parent class.
   */
  public javax_microedition_rms_InvalidRecordIDException(String reason)
  {
  }

  public final static InputStream GetResourceAsStream(Class activity, String filePath)
  {
      return com_solsatra_android_wrapper_Utils.getResourceAsStream(filePath);
  }
}
