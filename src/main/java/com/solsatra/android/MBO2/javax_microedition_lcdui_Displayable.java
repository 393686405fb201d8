/*
 * Base class of everything Display can show; it holds the command list and the listener, and both
 * fields are public so other code reads them directly. addCommand skips a command already in the
 * list, compared by equals, which Command does not override, so the comparison is by identity.
 */
package com.solsatra.android.MBO2;

import java.util.ArrayList;

/**
 * Something the Display can show. The MIDlet builds the options menu from commands and sends the
 * chosen one to cmdListener.
 */
public abstract class javax_microedition_lcdui_Displayable
{
	public ArrayList<javax_microedition_lcdui_Command> commands = new ArrayList<javax_microedition_lcdui_Command>();
	public javax_microedition_lcdui_CommandListener cmdListener;

	public void addCommand(javax_microedition_lcdui_Command cmd)
	{
		if (!commands.contains(cmd))
			commands.add(cmd);
	}

	public void removeCommand(javax_microedition_lcdui_Command cmd)
	{
		// Removing a command that is not in the list does nothing.
		commands.remove(cmd);
	}

	public void setCommandListener(javax_microedition_lcdui_CommandListener l)
	{
		cmdListener = l;
	}

	/**
	 * J2ME has no such events: the size is read afresh on each paint, and showing and hiding go
	 * through Display.setCurrent and AndroidView.doHideNotify.
	 */
	public void onSizeChange(int width, int height)
	{
	}

	public void onWindowFocusChanged(boolean hasFocus)
	{
	}
}
