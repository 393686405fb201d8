/*
 * Keeps only the label; commandType and priority are accepted and dropped, and androidItemId stays
 * 0 until the menu code sets it.
 */
package com.solsatra.android.MBO2;

/**
 * A command with its label. androidItemId is the id of the options-menu item the MIDlet made for it.
 */
public class javax_microedition_lcdui_Command
{
	public int androidItemId;
	private final String label;

	public javax_microedition_lcdui_Command(String label, int commandType, int priority)
	{
		this.label = label;
	}

	public String getLabel()
	{
		return label;
	}
}
