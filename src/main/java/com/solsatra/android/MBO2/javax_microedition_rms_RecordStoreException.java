/*
 * Checked exception for record store failures, with or without a message.
 */
package com.solsatra.android.MBO2;

public class javax_microedition_rms_RecordStoreException extends Exception
{
	public javax_microedition_rms_RecordStoreException()
	{
	}

	public javax_microedition_rms_RecordStoreException(String message)
	{
		super(message);
	}
}
