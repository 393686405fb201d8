/*
 * Caches one Display per MIDlet, and getDisplay is synchronized so two threads never make two
 * Displays for the same MIDlet. setCurrent changes which displayable the MIDlet shows.
 * callSerially fills a queue that AndroidView drains after each onDraw through postSerial, which
 * hands the runnables to a main-looper Handler. The queue has its own lock because callSerially
 * may come from any thread while postSerial runs on the UI thread.
 */
package com.solsatra.android.MBO2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * One per MIDlet. Shows a Canvas as the MIDlet's content and runs callSerially's runnables on the
 * UI thread, each after the next draw of the current canvas.
 */
public class javax_microedition_lcdui_Display
{
	private static final WeakHashMap<javax_microedition_midlet_MIDlet, javax_microedition_lcdui_Display> s_displays =
		new WeakHashMap<javax_microedition_midlet_MIDlet, javax_microedition_lcdui_Display>();

	private final javax_microedition_midlet_MIDlet m_midlet;
	private final Handler m_handler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> m_serial = new ArrayList<Runnable>();
	private javax_microedition_lcdui_Displayable m_current;

	private javax_microedition_lcdui_Display(javax_microedition_midlet_MIDlet midlet)
	{
		m_midlet = midlet;
	}

	public static synchronized javax_microedition_lcdui_Display getDisplay(javax_microedition_midlet_MIDlet midlet)
	{
		javax_microedition_lcdui_Display d = s_displays.get(midlet);
		if (d == null)
		{
			d = new javax_microedition_lcdui_Display(midlet);
			s_displays.put(midlet, d);
		}
		return d;
	}

	public javax_microedition_lcdui_Displayable getCurrent()
	{
		return m_current;
	}

	/**
	 * Call on the UI thread. Hides the previous canvas, makes the new one the MIDlet's m_view and
	 * content view (focused, so keys reach the MIDlet) and calls its showNotify.
	 */
	public void setCurrent(javax_microedition_lcdui_Displayable d)
	{
		// Only a change of displayable gets hideNotify; setting the same canvas again skips it but
		// still calls showNotify below.
		if (m_current != d && m_current instanceof javax_microedition_lcdui_Canvas)
			((javax_microedition_lcdui_Canvas)m_current).hideNotify();
		m_current = d;
		m_midlet.m_view = d;
		if (d instanceof javax_microedition_lcdui_Canvas)
		{
			javax_microedition_lcdui_Canvas c = (javax_microedition_lcdui_Canvas)d;
			// The view is made once and kept on the canvas, so later setCurrent calls reuse it.
			if (c.m_androidView == null)
				c.m_androidView = new javax_microedition_lcdui_AndroidView(m_midlet, c, this);
			m_midlet.setContentView(c.m_androidView);
			c.m_androidView.requestFocus();
			c.showNotify();
		}
	}

	/**
	 * Queues r and asks for a redraw; the view's next draw posts r to the UI thread. r never runs
	 * in place, so a runnable that calls this again gets one run per draw.
	 */
	public void callSerially(Runnable r)
	{
		synchronized (m_serial)
		{
			m_serial.add(r);
		}
		// With no current canvas no redraw is requested, so r waits for a later draw.
		if (m_current instanceof javax_microedition_lcdui_Canvas)
			((javax_microedition_lcdui_Canvas)m_current).repaint();
	}

	/** Called after each draw: posts the queued runnables to the UI thread. */
	void postSerial()
	{
		synchronized (m_serial)
		{
			// Posting rather than running here lets onDraw return first; the Handler runs the
			// runnables in the order they were queued.
			for (Runnable r : m_serial)
				m_handler.post(r);
			// callSerially takes the same lock, so nothing can be added between the posts and the
			// clear.
			m_serial.clear();
		}
	}
}
