/*
 * Datagram connection that sends and receives datagrams. All its methods may throw IOException.
 */
package com.solsatra.android.MBO2;

import java.io.IOException;

public interface javax_microedition_io_DatagramConnection extends javax_microedition_io_Connection {
	  public   int getMaximumLength() throws IOException;
	  /**
	   * Datagrams can be made four ways: by size alone, or with a buffer, an address or both.
	   * getMaximumLength and getNominalLength report the size limits.
	   */
	  public   javax_microedition_io_Datagram newDatagram(int size) throws IOException;
	  public   int getNominalLength() throws IOException;
	  public   javax_microedition_io_Datagram newDatagram(byte[] buf, int size, String addr) throws IOException;
	  public   javax_microedition_io_Datagram newDatagram(byte[] buf, int size) throws IOException;
	  public   javax_microedition_io_Datagram newDatagram(int size, String addr) throws IOException;
	  public   void send(javax_microedition_io_Datagram dgram) throws IOException;
	  public   void receive(javax_microedition_io_Datagram dgram) throws IOException;
}
