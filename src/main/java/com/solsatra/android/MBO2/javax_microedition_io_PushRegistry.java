/*
 * Push registry whose methods do nothing: each lookup returns null, 0 or false, and
 * registerConnection returns at once.
 */
package com.solsatra.android.MBO2;

import java.io.IOException;
import java.io.InputStream;

public class javax_microedition_io_PushRegistry
{
	/**
	 * Returns 0 on every call and never throws its declared exceptions.
	 */
	public static long registerAlarm(String midletname, long time) throws ClassNotFoundException, javax_microedition_io_ConnectionNotFoundException
	{
		return 0;
	}
	public static String getFilter(String real_conn_addr)
	{
		return null;
	}
	public static String getMIDlet(String real_conn_addr)
	{
		return null;
	}
	public static String[] listConnections(boolean smth)
	{
		return null;
	}
	public static void registerConnection(String connect_addr,String midletname,String sms_addr) throws ClassNotFoundException, IOException
	{
		return;
	}
	static public final InputStream GetResourceAsStream(Class cls, String name)
	{
		return com_solsatra_android_wrapper_Utils.getResourceAsStream(name);	
	}
	
	/**
	 * Returns false for any argument, null included.
	 */
	public static boolean unregisterConnection (String a)
	{
		return false;
	}
}
