/*
 * Declares a recording control: the destination is set as a locator or an output stream, a size
 * limit may be set, and recording is started, stopped, committed or reset, where commit and reset
 * may throw IOException.
 */
package com.solsatra.android.MBO2;

import java.io.IOException;
import java.io.OutputStream;

public abstract interface javax_microedition_media_control_RecordControl extends javax_microedition_media_Control
{
  public abstract void commit()
    throws IOException;

  public abstract String getContentType();

  public abstract void reset()
    throws IOException;

  public abstract void setRecordLocation(String locator)
    throws IOException, javax_microedition_media_MediaException;

  public abstract void setRecordStream(OutputStream stream);

  public abstract int setRecordSizeLimit(int size)
    throws javax_microedition_media_MediaException;

  public abstract void startRecord();

  public abstract void stopRecord();
}
