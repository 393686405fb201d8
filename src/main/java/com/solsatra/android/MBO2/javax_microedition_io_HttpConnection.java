/*
 * Connection type that adds only getPort to javax_microedition_io_ContentConnection.
 */
package com.solsatra.android.MBO2;

public interface javax_microedition_io_HttpConnection extends javax_microedition_io_ContentConnection
{
	public abstract int getPort();
}
