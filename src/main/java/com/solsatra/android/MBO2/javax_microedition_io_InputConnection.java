/*
 * Connection that can be read through a raw input stream or a data input stream, either of which
 * may throw IOException.
 */
package com.solsatra.android.MBO2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public interface javax_microedition_io_InputConnection extends javax_microedition_io_Connection {

	 DataInputStream openDataInputStream() throws IOException;
	  InputStream openInputStream() throws IOException;
}
