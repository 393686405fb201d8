/*
 * Connection whose acceptAndOpen yields a stream connection or throws IOException.
 */
package com.solsatra.android.MBO2;

import java.io.IOException;

public interface javax_microedition_io_StreamConnectionNotifier extends javax_microedition_io_Connection{
	javax_microedition_io_StreamConnection acceptAndOpen() throws IOException;
}
