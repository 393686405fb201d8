/*
 * Stream connection that also reports the content length, type and encoding.
 */
package com.solsatra.android.MBO2;

public interface javax_microedition_io_ContentConnection extends javax_microedition_io_StreamConnection {
	public abstract long getLength();
	public abstract String getType();
	 public abstract String getEncoding();
	
}
