/*
 * Connection notifier that also reports its local address and port, both able to throw
 * IOException.
 */
package com.solsatra.android.MBO2;

import java.io.IOException;

public interface javax_microedition_io_ServerSocketConnection extends javax_microedition_io_StreamConnectionNotifier{

	String getLocalAddress() throws IOException;
	int getLocalPort() throws IOException;
}
