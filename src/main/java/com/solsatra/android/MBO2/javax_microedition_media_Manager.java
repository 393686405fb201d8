/*
 * The counter s_count gives each player a distinct cache name, sound0.tmp, sound1.tmp and so on;
 * createPlayer is synchronized so two threads never get the same number.
 */
package com.solsatra.android.MBO2;

import java.io.InputStream;

public class javax_microedition_media_Manager
{
	private static int s_count;

	/**
	 * The stream is cached by PlayerImpl in a private file; each player gets a new ".tmp" name,
	 * which PlayerImpl.close and MIDlet.onCreate delete. Android finds the format in the data, so
	 * the type is not needed.
	 */
	public static synchronized javax_microedition_media_Player createPlayer(InputStream stream, String type)
	{
		return new javax_microedition_media_PlayerImpl("sound" + (s_count++) + ".tmp", stream);
	}
}
