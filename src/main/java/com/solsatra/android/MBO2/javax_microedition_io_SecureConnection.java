/*
 * Socket connection that also gives security info, which may throw IOException.
 */
package com.solsatra.android.MBO2;

import java.io.IOException;

public interface javax_microedition_io_SecureConnection extends javax_microedition_io_SocketConnection{

	javax_microedition_io_SecurityInfo getSecurityInfo() throws IOException;
}
