/*
 * Empty marker interface for the J2ME datagram type; it declares no methods.
 */
package com.solsatra.android.MBO2;

public interface javax_microedition_io_Datagram
{
}
