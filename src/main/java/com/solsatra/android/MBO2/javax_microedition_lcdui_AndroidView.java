/*
 * Bridges Android's view callbacks to one Canvas. onDraw wraps the Android canvas in a fresh
 * Graphics under the shared scale, and touch coordinates are divided by the same scale before they
 * reach the pointer methods. The Display is used only to flush its serial queue after each paint,
 * which ties callSerially to the drawing rate.
 */
package com.solsatra.android.MBO2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * The Android view that shows a Canvas. Each draw paints the canvas at the Canvas scale, then hands
 * the runnables queued by Display.callSerially to the UI thread.
 */
public class javax_microedition_lcdui_AndroidView extends View
{
	private final javax_microedition_lcdui_Canvas m_canvas;
	private final javax_microedition_lcdui_Display m_display;

	javax_microedition_lcdui_AndroidView(Context context, javax_microedition_lcdui_Canvas canvas, javax_microedition_lcdui_Display display)
	{
		super(context);
		m_canvas = canvas;
		m_display = display;
		// Focus lets keys reach the activity's onKeyDown/onKeyUp; this view consumes none.
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public static void doHideNotify(javax_microedition_lcdui_Canvas canvas)
	{
		canvas.hideNotify();
	}

	@Override
	protected void onDraw(android.graphics.Canvas c)
	{
		// Restoring to the saved count undoes the scale and any clip the Graphics left, so the
		// next draw starts unscaled and unclipped.
		int saved = c.save();
		c.scale(javax_microedition_lcdui_Canvas.s_scaleX, javax_microedition_lcdui_Canvas.s_scaleY);
		m_canvas.paint(new javax_microedition_lcdui_Graphics(c, m_canvas.getWidth(), m_canvas.getHeight()));
		c.restoreToCount(saved);
		m_display.postSerial();
	}

	/** Touches reach the canvas in logical coordinates. */
	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		// For example, a touch at x=300 with s_scaleX 1.5 reaches the canvas as x=200; the cast
		// truncates toward zero.
		int x = (int)(e.getX() / javax_microedition_lcdui_Canvas.s_scaleX);
		int y = (int)(e.getY() / javax_microedition_lcdui_Canvas.s_scaleY);
		switch (e.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			m_canvas.pointerPressed(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			m_canvas.pointerDragged(x, y);
			break;
		case MotionEvent.ACTION_UP:
			m_canvas.pointerReleased(x, y);
			break;
		}
		// Returning true claims the whole gesture, so MOVE and UP follow the DOWN; other actions,
		// such as a cancel, are dropped.
		return true;
	}
}
