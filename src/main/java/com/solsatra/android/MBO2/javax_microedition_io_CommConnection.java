/*
 * Stream connection that adds a getter and a setter for a baud rate; setBaudRate returns an int.
 */
package com.solsatra.android.MBO2;

public interface javax_microedition_io_CommConnection extends javax_microedition_io_StreamConnection{
	int setBaudRate(int baudRate);
	int getBaudRate();
	
}
