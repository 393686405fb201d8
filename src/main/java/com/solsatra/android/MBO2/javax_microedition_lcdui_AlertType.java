/*
 * Alert type with a protected constructor. playSound always returns false, and every preset type
 * is null.
 */
package com.solsatra.android.MBO2;

import java.io.InputStream;

public class javax_microedition_lcdui_AlertType {
	protected javax_microedition_lcdui_AlertType(){
		
	}
	public boolean playSound(javax_microedition_lcdui_Display display)
	{
		return false;
	}
	/**
	 * Since all five presets are null, a check such as getType() == INFO matches any null type.
	 * Calling a method on one of them throws NullPointerException.
	 */
	public static final javax_microedition_lcdui_AlertType INFO = null;
	public static final javax_microedition_lcdui_AlertType WARNING = null;
	public static final javax_microedition_lcdui_AlertType ERROR = null;
	public static final javax_microedition_lcdui_AlertType ALARM = null;
	public static final javax_microedition_lcdui_AlertType CONFIRMATION = null;
	static public final InputStream GetResourceAsStream(Class cls, String name)
	{
		return com_solsatra_android_wrapper_Utils.getResourceAsStream(name);	
	}
}
