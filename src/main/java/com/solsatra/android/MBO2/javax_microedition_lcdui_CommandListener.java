/*
 * Receives the chosen command together with the displayable that held it.
 */
package com.solsatra.android.MBO2;

public interface javax_microedition_lcdui_CommandListener
{
	public abstract void commandAction(javax_microedition_lcdui_Command c, javax_microedition_lcdui_Displayable d);
}
