/*
 * Launcher subclass that starts a background thread to set the canvas scale from the screen size.
 * The constructor sets scale 1 first. run then polls about once a second until it reads a nonzero
 * width and height, and applies the scale matched for that reading.
 */
package com.solsatra.android.MBO2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.InputStream;

public class Start extends GloftMBO2 implements Runnable
{

	/**
	 * Ends the polling loop once a nonzero width and height are read.
	 */
	boolean init = false;
	
	static public final InputStream GetResourceAsStream(Class cls, String name)
	{
		return com_solsatra_android_wrapper_Utils.getResourceAsStream(name);	
	}
	
	public Start()
	{
		javax_microedition_lcdui_Canvas.setScale(1.f, 1.f);
		javax_microedition_midlet_MIDlet.m_profileApp = false;
		
		  Thread scaleThread = new Thread(this);
		  scaleThread.start();
	}
	
	// polls the display size once a second, then picks a canvas scale for known screens
	public void run() {
		try {
		float width_now = 1;
		float height_now = 1;
		

		while (!init) {
			
			// The sleep comes before the first reading, so scaling waits at least one second.
			Thread.sleep(1000);

			int widthPixels = 0;
			int heightPixels = 0;
			float scaledDensity = 1;

			DisplayMetrics dm = new DisplayMetrics();

			Context ctx = com_solsatra_android_wrapper_Utils.getContext();
			if (ctx != null) {
				WindowManager wm = (WindowManager) ctx
						.getSystemService(Context.WINDOW_SERVICE);
				if (wm != null) {
					Display display = wm.getDefaultDisplay();
					if (display != null) {
						display.getMetrics(dm);
						widthPixels = dm.widthPixels;
						heightPixels = dm.heightPixels;
						scaledDensity = dm.scaledDensity;
					}
				}
			}

			// The match below still runs for this reading, so the loop exits with this reading's
			// scale.
			if ((widthPixels > 0) && (heightPixels > 0)) {
				init = true;
			
			}

			// Only four exact size and density pairs change the scale; for example, 800x480 at
			// density 1.5 gives 1.5. Any other screen keeps 1.
			if ( widthPixels == 320 && heightPixels == 240 && scaledDensity == 1 ) {
				width_now = 0.75f;
				height_now = 0.75f;
			} else if ( widthPixels == 854 && heightPixels == 480 && scaledDensity == 1.5 ){
				width_now = 1.5f;
				height_now = 1.5f;
			} else if ( widthPixels == 800 && heightPixels == 480 && scaledDensity == 1.5 ){
				width_now = 1.5f;
				height_now = 1.5f;
			} else if ( widthPixels == 640 && heightPixels == 360 && scaledDensity == 1 ){
				width_now = 1.125f;
				height_now = 1.125f;
			} 

		}
		javax_microedition_lcdui_Canvas.setScale(width_now, height_now);

		
	} catch (Exception e) {
		// Any exception, including an interrupted sleep, falls back to scale 1.
		javax_microedition_lcdui_Canvas.setScale(1.f, 1.f);
	}
	}

	
}
