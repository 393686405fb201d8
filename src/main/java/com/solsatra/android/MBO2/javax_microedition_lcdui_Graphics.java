/*
 * Each paint gets a new Graphics over the same android.graphics.Canvas. The constructor records
 * the save count, and setClip always rolls back to it before it saves and clips, so clips never
 * nest. Fills use m_fill and outlines use m_stroke, and setColor keeps both opaque. Images are
 * placed by the J2ME anchor bits, and drawRegion applies its flips inside its own save/restore
 * pair, above the current clip.
 */
package com.solsatra.android.MBO2;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * J2ME drawing on an android.graphics.Canvas. setClip replaces the clip: the canvas is restored to
 * the state it had when this Graphics was made, then clipped anew.
 */
public class javax_microedition_lcdui_Graphics
{
	private final android.graphics.Canvas m_canvas;
	private final int m_baseSave;
	private final Paint m_fill = new Paint();
	private final Paint m_stroke = new Paint();
	private int m_clipX, m_clipY, m_clipW, m_clipH;

	javax_microedition_lcdui_Graphics(android.graphics.Canvas canvas, int width, int height)
	{
		m_canvas = canvas;
		m_baseSave = canvas.getSaveCount();
		// A 1-wide stroke through pixel centres with square caps covers the J2ME outline pixels.
		m_stroke.setStyle(Paint.Style.STROKE);
		m_stroke.setStrokeWidth(1);
		m_stroke.setStrokeCap(Paint.Cap.SQUARE);
		setColor(0);
		setClip(0, 0, width, height);
	}

	public void setColor(int rgb)
	{
		// The alpha byte is forced to 0xFF, so 0x123456 paints as opaque 0xFF123456 and any alpha
		// passed in rgb is replaced.
		m_fill.setColor(0xFF000000 | rgb);
		m_stroke.setColor(0xFF000000 | rgb);
	}

	public void setColor(int r, int g, int b)
	{
		// Components are expected to be 0-255; e.g. (255, 128, 0) gives 0xFF8000.
		setColor((r << 16) | (g << 8) | b);
	}

	public void setClip(int x, int y, int w, int h)
	{
		// Restoring first drops the previous clip; clipRect on its own could only shrink it.
		m_canvas.restoreToCount(m_baseSave);
		m_canvas.save();
		m_canvas.clipRect(x, y, x + w, y + h);
		m_clipX = x;
		m_clipY = y;
		m_clipW = w;
		m_clipH = h;
	}

	public int getClipX()
	{
		return m_clipX;
	}

	public int getClipY()
	{
		return m_clipY;
	}

	public int getClipWidth()
	{
		return m_clipW;
	}

	public int getClipHeight()
	{
		return m_clipH;
	}

	public void fillRect(int x, int y, int w, int h)
	{
		// Zero or negative sizes draw nothing, as in J2ME.
		if (w > 0 && h > 0)
			m_canvas.drawRect(x, y, x + w, y + h, m_fill);
	}

	/** Outlines cover w+1 by h+1 pixels, as in J2ME. */
	public void drawRect(int x, int y, int w, int h)
	{
		// The half-pixel offset puts the stroke on pixel centres; e.g. drawRect(0, 0, 2, 2)
		// outlines columns and rows 0 to 2.
		if (w >= 0 && h >= 0)
			m_canvas.drawRect(x + .5f, y + .5f, x + w + .5f, y + h + .5f, m_stroke);
	}

	public void drawLine(int x1, int y1, int x2, int y2)
	{
		m_canvas.drawLine(x1 + .5f, y1 + .5f, x2 + .5f, y2 + .5f, m_stroke);
	}

	/** J2ME angles run counter-clockwise from 3 o'clock, Android's clockwise. */
	public void fillArc(int x, int y, int w, int h, int startAngle, int arcAngle)
	{
		// For example, J2ME start 90 (12 o'clock) and arc 90 become Android start -90 and sweep
		// -90, drawn toward 9 o'clock as a filled pie slice.
		m_canvas.drawArc(new RectF(x, y, x + w, y + h), -startAngle, -arcAngle, true, m_fill);
	}

	/** Moves (x, y) from the anchor point to the top-left corner of a w by h box. */
	private static int anchorX(int x, int w, int anchor)
	{
		// Bit 1 centres the box and bit 8 aligns its right edge; e.g. x=100 and w=40 give 80 with
		// anchor 1 and 60 with anchor 8; other anchors keep x as the left edge.
		return (anchor & 1) != 0 ? x - w / 2 : (anchor & 8) != 0 ? x - w : x;
	}

	private static int anchorY(int y, int h, int anchor)
	{
		// Bit 2 centres the box vertically and bit 32 aligns its bottom; any other anchor keeps y
		// as the top.
		return (anchor & 2) != 0 ? y - h / 2 : (anchor & 32) != 0 ? y - h : y;
	}

	public void drawImage(javax_microedition_lcdui_Image img, int x, int y, int anchor)
	{
		Bitmap b = img.m_bitmap;
		m_canvas.drawBitmap(b, anchorX(x, b.getWidth(), anchor), anchorY(y, b.getHeight(), anchor), null);
	}

	/**
	 * Transforms 0-3: none, vertical flip (MIRROR_ROT180), horizontal flip (MIRROR), both (ROT180).
	 */
	public void drawRegion(javax_microedition_lcdui_Image img, int xSrc, int ySrc, int w, int h, int transform, int xDest, int yDest, int anchor)
	{
		m_canvas.save();
		// The translation puts the destination box at the origin, so the flips below work in
		// coordinates local to the box.
		m_canvas.translate(anchorX(xDest, w, anchor), anchorY(yDest, h, anchor));
		if (transform == 1 || transform == 3)
		{
			// Translating and then scaling maps a local y to h - y, so row 0 of the region lands
			// at row h.
			m_canvas.translate(0, h);
			m_canvas.scale(1, -1);
		}
		if (transform == 2 || transform == 3)
		{
			m_canvas.translate(w, 0);
			m_canvas.scale(-1, 1);
		}
		// Source and destination are both w by h, so the region is copied at its own size apart
		// from the flips.
		m_canvas.drawBitmap(img.m_bitmap, new Rect(xSrc, ySrc, xSrc + w, ySrc + h), new Rect(0, 0, w, h), null);
		// Undoes the translation and the flips; the clip from setClip sits below this save and is
		// kept.
		m_canvas.restore();
	}

	public void drawRGB(int[] rgb, int offset, int scanlength, int x, int y, int w, int h, boolean processAlpha)
	{
		// A new Bitmap is built on every call.
		if (w > 0 && h > 0)
			m_canvas.drawBitmap(javax_microedition_lcdui_Image.toBitmap(rgb, offset, scanlength, w, h, processAlpha), x, y, null);
	}
}
