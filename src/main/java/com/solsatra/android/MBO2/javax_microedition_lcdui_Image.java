/*
 * Every factory wraps a Bitmap through the private constructor, and m_bitmap is package-visible so
 * Graphics can draw it. Asset images are read through Utils.getResourceAsStream. Raw pixel arrays
 * go through toBitmap, which Graphics.drawRGB also uses.
 */
package com.solsatra.android.MBO2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;

/**
 * A J2ME Image over an android.graphics.Bitmap. Only createImage(width, height) gives a mutable
 * image that getGraphics can draw on.
 */
public class javax_microedition_lcdui_Image
{
	final Bitmap m_bitmap;

	private javax_microedition_lcdui_Image(Bitmap bitmap)
	{
		m_bitmap = bitmap;
	}

	/** Reads a PNG from the assets, name with a leading '/'. */
	public static javax_microedition_lcdui_Image createImage(String name) throws IOException
	{
		InputStream in = com_solsatra_android_wrapper_Utils.getResourceAsStream(name);
		// Utils returns null for a missing asset; here that becomes an IOException that carries
		// the name.
		if (in == null)
			throw new IOException(name);
		try
		{
			Bitmap b = BitmapFactory.decodeStream(in);
			// decodeStream returns null for data it cannot decode.
			if (b == null)
				throw new IOException(name);
			return new javax_microedition_lcdui_Image(b);
		}
		finally
		{
			// The finally block closes the stream whether decoding succeeds or throws.
			in.close();
		}
	}

	/** A mutable image, all white. */
	public static javax_microedition_lcdui_Image createImage(int width, int height)
	{
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// A new J2ME mutable image starts white; createBitmap with a width, height and config
		// returns a mutable bitmap.
		b.eraseColor(Color.WHITE);
		return new javax_microedition_lcdui_Image(b);
	}

	/** Decodes PNG bytes. */
	public static javax_microedition_lcdui_Image createImage(byte[] data, int offset, int length)
	{
		Bitmap b = BitmapFactory.decodeByteArray(data, offset, length);
		// Bytes that cannot be decoded throw IllegalArgumentException instead of giving null.
		if (b == null)
			throw new IllegalArgumentException();
		return new javax_microedition_lcdui_Image(b);
	}

	public static javax_microedition_lcdui_Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha)
	{
		// Passing width as scanlength reads the array as tightly packed rows.
		return new javax_microedition_lcdui_Image(toBitmap(rgb, 0, width, width, height, processAlpha));
	}

	/** 0xAARRGGBB pixels to a Bitmap; without processAlpha every pixel is made opaque. */
	static Bitmap toBitmap(int[] rgb, int offset, int scanlength, int w, int h, boolean processAlpha)
	{
		if (processAlpha)
			return Bitmap.createBitmap(rgb, offset, scanlength, w, h, Bitmap.Config.ARGB_8888);
		int[] opaque = new int[w * h];
		// Copies into a packed w*h array; e.g. pixel i=2, j=1 with offset 0 and scanlength 10
		// reads rgb[12] and writes opaque[w + 2].
		for (int j = 0; j < h; j++)
			for (int i = 0; i < w; i++)
				opaque[j * w + i] = rgb[offset + j * scanlength + i] | 0xFF000000;
		return Bitmap.createBitmap(opaque, w, h, Bitmap.Config.ARGB_8888);
	}

	/** A new Graphics over the whole image; throws IllegalStateException for an immutable image. */
	public javax_microedition_lcdui_Graphics getGraphics()
	{
		// Each call makes a new Graphics whose clip is reset to the whole image.
		return new javax_microedition_lcdui_Graphics(new android.graphics.Canvas(m_bitmap), m_bitmap.getWidth(), m_bitmap.getHeight());
	}

	public int getWidth()
	{
		return m_bitmap.getWidth();
	}

	public int getHeight()
	{
		return m_bitmap.getHeight();
	}
}
