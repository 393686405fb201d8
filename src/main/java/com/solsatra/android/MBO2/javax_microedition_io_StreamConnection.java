/*
 * Joins the input and output connection types into one, adding no methods.
 */
package com.solsatra.android.MBO2;

public interface javax_microedition_io_StreamConnection extends javax_microedition_io_InputConnection, javax_microedition_io_OutputConnection{

}
