/*
 * HTTP connection that adds security info and redeclares getPort from its parent.
 */
package com.solsatra.android.MBO2;

import java.io.IOException;

public interface javax_microedition_io_HttpsConnection extends javax_microedition_io_HttpConnection {

	javax_microedition_io_SecurityInfo getSecurityInfo() throws IOException;
	 @Override
	 public abstract int getPort();
}
