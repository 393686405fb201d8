/*
 * Datagram connection that also reports its local address and port.
 */
package com.solsatra.android.MBO2;

import java.io.IOException;

public interface javax_microedition_io_UDPDatagramConnection extends javax_microedition_io_DatagramConnection {

	String getLocalAddress() throws IOException;
	int getLocalPort() throws IOException;
}
