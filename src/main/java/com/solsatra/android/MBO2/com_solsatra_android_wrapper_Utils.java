/*
 * Shares one static Context with the wrapper classes; setContext must run before
 * getResourceAsStream or any caller of getContext, since both read s_context directly.
 */
package com.solsatra.android.MBO2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the application's Context (the MIDlet sets itself in onStart) and opens resources from the
 * app's assets.
 */
public class com_solsatra_android_wrapper_Utils
{
	private static Context s_context;

	public static void setContext(Context context)
	{
		s_context = context;
	}

	public static Context getContext()
	{
		return s_context;
	}

	/**
	 * Opens the named asset; J2ME names start with '/', which is dropped. A missing asset gives
	 * null, as J2ME's getResourceAsStream does.
	 */
	public static InputStream getResourceAsStream(String name)
	{
		try
		{
			// Any IOException becomes null, not only a missing file; e.g. "/img.png" opens the
			// asset "img.png".
			return s_context.getAssets().open(name.startsWith("/") ? name.substring(1) : name);
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
