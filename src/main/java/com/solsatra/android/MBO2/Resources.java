/*
 * Opens named resources through the wrapper utility.
 */
package com.solsatra.android.MBO2;

import java.io.InputStream;

public class Resources 
{
	static public final InputStream GetResourceAsStream(Class cls, String name)
	{
		return com_solsatra_android_wrapper_Utils.getResourceAsStream(name);	
	}

	public static final InputStream getResourceAsStream(String name)
	{
		// name.getClass() is String.class, which the callee ignores. A null name throws
		// NullPointerException here.
		return GetResourceAsStream(name.getClass(), name);
	}
}
