/*
 * Checked exception with no message or state of its own.
 */
package com.solsatra.android.MBO2;

public class javax_microedition_media_MediaException extends Exception
{
}
