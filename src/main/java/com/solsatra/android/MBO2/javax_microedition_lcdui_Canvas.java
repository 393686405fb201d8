/*
 * Base class for game screens. The static scale set by setScale is shared by every canvas and by
 * AndroidView, so getWidth, getHeight, paint and pointer input all use one logical coordinate
 * space. The activity sends key codes through publicKeyPressed and publicKeyReleased, which
 * translate them before calling the protected hooks. repaint has an effect only once
 * Display.setCurrent has attached a view.
 */
package com.solsatra.android.MBO2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;

/**
 * A J2ME Canvas, shown through a javax_microedition_lcdui_AndroidView. Its size and all drawing and
 * pointer coordinates are logical: display pixels divided by the scale from setScale.
 */
public abstract class javax_microedition_lcdui_Canvas extends javax_microedition_lcdui_Displayable
{
	/**
	 * Static, so all canvases and AndroidView share one scale; 1 means logical pixels equal
	 * display pixels.
	 */
	static float s_scaleX = 1.f, s_scaleY = 1.f;
	/** The view that shows this canvas; made by the first Display.setCurrent. */
	javax_microedition_lcdui_AndroidView m_androidView;

	public static void setScale(float sx, float sy)
	{
		s_scaleX = sx;
		s_scaleY = sy;
	}

	private static DisplayMetrics displayMetrics()
	{
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager)com_solsatra_android_wrapper_Utils.getContext().getSystemService(Context.WINDOW_SERVICE))
			.getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	/** Answers from the display size, so it needs no layout and works before the canvas is shown. */
	public int getWidth()
	{
		// Queries the WindowManager on each call, so the Utils context must be set first; e.g.
		// 1080 pixels at scale 1.5 gives 720.
		return (int)(displayMetrics().widthPixels / s_scaleX);
	}

	public int getHeight()
	{
		return (int)(displayMetrics().heightPixels / s_scaleY);
	}

	protected abstract void paint(javax_microedition_lcdui_Graphics g);

	public void repaint()
	{
		// Before the first setCurrent there is no view, so repaint does nothing; postInvalidate
		// may be called from any thread.
		if (m_androidView != null)
			m_androidView.postInvalidate();
	}

	/** The MIDlet's window is already full screen (MIDlet.onCreate) and getWidth/getHeight cover it. */
	public void setFullScreenMode(boolean mode)
	{
	}

	protected void showNotify()
	{
	}

	protected void hideNotify()
	{
	}

	protected void keyPressed(int keyCode)
	{
	}

	protected void keyReleased(int keyCode)
	{
	}

	protected void pointerPressed(int x, int y)
	{
	}

	protected void pointerDragged(int x, int y)
	{
	}

	protected void pointerReleased(int x, int y)
	{
	}

	/**
	 * Android's digit, star and pound keys become the J2ME codes '0'-'9' (48-57), '*' (42) and '#'
	 * (35); every other Android code is passed unchanged.
	 */
	private static int toJ2meKey(int keyCode)
	{
		// For example, KEYCODE_5 is KEYCODE_0 + 5, so it becomes '0' + 5 = 53.
		if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
			return keyCode - KeyEvent.KEYCODE_0 + '0';
		if (keyCode == KeyEvent.KEYCODE_STAR)
			return '*';
		if (keyCode == KeyEvent.KEYCODE_POUND)
			return '#';
		return keyCode;
	}

	public void publicKeyPressed(int keyCode)
	{
		keyPressed(toJ2meKey(keyCode));
	}

	public void publicKeyReleased(int keyCode)
	{
		keyReleased(toJ2meKey(keyCode));
	}

	/**
	 * Returns false: Android then turns the trackball motion into DPAD key events (19-22), which
	 * reach keyPressed/keyReleased through the MIDlet's onKeyDown/onKeyUp.
	 */
	public boolean trackBallMoved(float x, float y)
	{
		return false;
	}
}
