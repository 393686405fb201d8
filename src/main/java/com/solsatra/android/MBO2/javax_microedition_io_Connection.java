/*
 * Root connection type whose only method, close, may throw IOException.
 */
package com.solsatra.android.MBO2;

import java.io.IOException;

public interface javax_microedition_io_Connection {

	void close() throws IOException;

 
}
