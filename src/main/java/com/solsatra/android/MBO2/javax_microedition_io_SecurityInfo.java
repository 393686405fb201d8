/*
 * Read-only view of a secure session: cipher suite, protocol name and version, and server
 * certificate.
 */
package com.solsatra.android.MBO2;

public interface javax_microedition_io_SecurityInfo {

	 String getCipherSuite();
	 String getProtocolName();
	 String getProtocolVersion();
	
	javax_microedition_pki_Certificate getServerCertificate();
}
