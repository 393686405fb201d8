/*
 * Stream connection subtype that declares nothing beyond javax_microedition_io_StreamConnection.
 */
package com.solsatra.android.MBO2;

public interface javax_microedition_io_SocketConnection extends javax_microedition_io_StreamConnection
{
}
