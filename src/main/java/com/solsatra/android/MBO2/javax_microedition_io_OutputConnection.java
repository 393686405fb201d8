/*
 * Connection that can be written through a raw output stream or a data output stream, either of
 * which may throw IOException.
 */
package com.solsatra.android.MBO2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public interface javax_microedition_io_OutputConnection extends javax_microedition_io_Connection {

	DataOutputStream openDataOutputStream() throws IOException;
	OutputStream openOutputStream() throws IOException;
}
