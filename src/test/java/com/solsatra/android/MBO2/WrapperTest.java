/*
 * Tests the J2ME-to-Android wrapper classes without the game. Images and Graphics draw into 20x20
 * offscreen images that are read back pixel by pixel, keys and touches reach a canvas that logs
 * its callbacks, and the record store is written and reopened. The static s_canvas is shared by
 * all tests, so setUp clears its log and tearDown restores the static canvas scale that one test
 * changes.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WrapperTest {
	/**
	 * Opaque ARGB colours; W is what a new image holds where nothing has been drawn, which the
	 * assertions rely on.
	 */
	static final int R = 0xFFFF0000, G = 0xFF00FF00, B = 0xFF0000FF, Y = 0xFFFFFF00, W = 0xFFFFFFFF;

	/** Records what the wrapper calls. */
	static class TestCanvas extends javax_microedition_lcdui_Canvas {
		/**
		 * Each callback appends one entry, so tests can compare the exact order of calls.
		 */
		final List<String> calls = new ArrayList<>();
		@Override public void paint(javax_microedition_lcdui_Graphics g) { calls.add("paint"); }
		@Override protected void showNotify() { calls.add("show"); }
		@Override protected void hideNotify() { calls.add("hide"); }
		@Override protected void keyPressed(int k) { calls.add("down " + k); }
		@Override protected void keyReleased(int k) { calls.add("up " + k); }
		@Override protected void pointerPressed(int x, int y) { calls.add("press " + x + "," + y); }
		@Override protected void pointerReleased(int x, int y) { calls.add("release " + x + "," + y); }
	}

	static final TestCanvas s_canvas = new TestCanvas();

	public static class TestMIDlet extends javax_microedition_midlet_MIDlet {
		/**
		 * Robolectric builds this MIDlet as the activity; startApp makes s_canvas current, which
		 * logs "show".
		 */
		@Override protected void startApp() { javax_microedition_lcdui_Display.getDisplay(this).setCurrent(s_canvas); }
		@Override protected void pauseApp() {}
		@Override protected void destroyApp(boolean b) {}
	}

	@Before
	public void setUp() {
		// Gives the wrapper the test application's context at the start of each test.
		com_solsatra_android_wrapper_Utils.setContext(RuntimeEnvironment.getApplication());
		s_canvas.calls.clear();
	}

	@After
	public void tearDown() {
		javax_microedition_lcdui_Canvas.setScale(1, 1);
	}

	private static javax_microedition_lcdui_Image canvasImage() {
		return javax_microedition_lcdui_Image.createImage(20, 20);
	}

	private static int px(javax_microedition_lcdui_Image img, int x, int y) {
		return img.m_bitmap.getPixel(x, y);
	}

	@Test
	public void anchorsTransformsAndClipLandOnTheRightPixels() {
		// 2x2 source: R G / B Y
		javax_microedition_lcdui_Image src = javax_microedition_lcdui_Image.createRGBImage(new int[] {R, G, B, Y}, 2, 2, false);
		// Each row gives an anchor and where the red top-left pixel of a 2x2 image drawn at 10,10
		// must land. It uses J2ME anchor bits (HCENTER 1, VCENTER 2, LEFT 4, RIGHT 8, TOP 16,
		// BOTTOM 32). For example, 24 is TOP|RIGHT, so x = 10 - 2 = 8; 3 centres to 9,9; 33 is
		// BOTTOM|HCENTER, giving 9,8; and 0 acts as TOP|LEFT.
		int[][] anchors = {{20, 10, 10}, {0, 10, 10}, {24, 8, 10}, {3, 9, 9}, {33, 9, 8}, {17, 9, 10}};
		for (int[] a : anchors) {
			javax_microedition_lcdui_Image dst = canvasImage();
			dst.getGraphics().drawImage(src, 10, 10, a[0]);
			String at = "anchor " + a[0];
			assertEquals(at, R, px(dst, a[1], a[2]));
			assertEquals(at, Y, px(dst, a[1] + 1, a[2] + 1));
			// The pixel left of the image must stay white, showing nothing was drawn outside it.
			assertEquals(at, W, px(dst, a[1] - 1, a[2]));
		}
		// transform -> colours at dest (top-left, top-right, bottom-left, bottom-right)
		int[][] transforms = {{0, R, G, B, Y}, {1, B, Y, R, G}, {2, G, R, Y, B}, {3, Y, B, G, R}};
		// Sprite transforms: 1 mirrors and turns 180 degrees, which is a vertical flip; 2 mirrors
		// left to right; 3 turns 180 degrees.
		for (int[] t : transforms) {
			javax_microedition_lcdui_Image dst = canvasImage();
			dst.getGraphics().drawRegion(src, 0, 0, 2, 2, t[0], 6, 4, 20);
			String at = "transform " + t[0];
			assertEquals(at, Arrays.asList(t[1], t[2], t[3], t[4]),
					Arrays.asList(px(dst, 6, 4), px(dst, 7, 4), px(dst, 6, 5), px(dst, 7, 5)));
		}
		// a region of the source, anchored HCENTER|TOP
		javax_microedition_lcdui_Image dst = canvasImage();
		// Source column 1 is 1 pixel wide, so HCENTER|TOP at x 5 subtracts 1 / 2 = 0 and the
		// column lands at 5,5.
		dst.getGraphics().drawRegion(src, 1, 0, 1, 2, 0, 5, 5, 17);
		assertEquals(Arrays.asList(G, Y, W), Arrays.asList(px(dst, 5, 5), px(dst, 5, 6), px(dst, 6, 5)));

		// setClip replaces the clip (J2ME), it does not intersect with the previous one
		javax_microedition_lcdui_Graphics g = dst.getGraphics();
		g.setClip(0, 0, 2, 2);
		g.setClip(10, 10, 5, 5);
		g.setColor(0x0000FF);
		// Only the second clip, 10 to 14 on both axes, is filled; 0x0000FF gains full alpha and
		// reads back as B.
		g.fillRect(0, 0, 20, 20);
		assertEquals(Arrays.asList(B, B, W, W), Arrays.asList(px(dst, 10, 10), px(dst, 14, 14), px(dst, 1, 1), px(dst, 15, 15)));
		assertEquals(Arrays.asList(10, 10, 5, 5), Arrays.asList(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight()));
	}

	@Test
	public void drawRGBAndCreateRGBImageKeepOrDropAlpha() {
		int[] clear = {0x00FF0000, 0x00FF0000};
		javax_microedition_lcdui_Image dst = canvasImage();
		javax_microedition_lcdui_Graphics g = dst.getGraphics();
		// With processAlpha true, the alpha-0 red leaves the white showing; with false, the same
		// pixels are drawn opaque red. createRGBImage behaves the same way in columns 2 and 3.
		g.drawRGB(clear, 0, 1, 0, 0, 1, 2, true);
		g.drawRGB(clear, 0, 1, 1, 0, 1, 2, false);
		g.drawImage(javax_microedition_lcdui_Image.createRGBImage(clear, 1, 2, true), 2, 0, 20);
		g.drawImage(javax_microedition_lcdui_Image.createRGBImage(clear, 1, 2, false), 3, 0, 20);
		assertEquals(Arrays.asList(W, R, W, R), Arrays.asList(px(dst, 0, 1), px(dst, 1, 1), px(dst, 2, 1), px(dst, 3, 1)));
	}

	@Test
	public void keyCodesReachKeyPressedTranslated() {
		int[] android = {KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_STAR,
				KeyEvent.KEYCODE_POUND, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_G};
		for (int k : android) {
			// Digits, star and pound become their character codes (KEYCODE_0 gives 48, star 42,
			// pound 35). DPAD_CENTER 23 and BACK 4 pass through unchanged, and G also gives 35.
			s_canvas.publicKeyPressed(k);
		}
		s_canvas.publicKeyReleased(KeyEvent.KEYCODE_1);
		assertEquals(Arrays.asList("down 48", "down 53", "down 57", "down 42", "down 35", "down 23", "down 4", "down 35", "up 49"),
				s_canvas.calls);
	}

	@Test
	public void setCurrentShowsTheCanvasAndTheViewPacesCallSerially() {
		ActivityController<TestMIDlet> controller = Robolectric.buildActivity(TestMIDlet.class).setup();
		TestMIDlet midlet = controller.get();
		javax_microedition_lcdui_Display display = javax_microedition_lcdui_Display.getDisplay(midlet);
		// getDisplay returns the same object for the same MIDlet.
		assertSame(display, javax_microedition_lcdui_Display.getDisplay(midlet));
		assertSame(s_canvas, midlet.m_view);
		assertSame(s_canvas, display.getCurrent());
		assertEquals(Arrays.asList("show"), s_canvas.calls);
		javax_microedition_lcdui_AndroidView view = s_canvas.m_androidView;
		assertTrue(view.hasFocus());

		// keys from the activity reach the canvas
		midlet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7));
		assertEquals("down 55", s_canvas.calls.get(1));

		// callSerially queues; only a draw of the view hands the runnable to the UI thread
		int[] runs = {0};
		display.callSerially(() -> runs[0]++);
		// Idling the main looper alone does not run the queued runnable.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, runs[0]);
		// Drawing the view paints the canvas and passes the queued runnable on; it runs at the
		// next idle.
		view.draw(new android.graphics.Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
		assertEquals("paint", s_canvas.calls.get(s_canvas.calls.size() - 1));
		assertEquals(0, runs[0]);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, runs[0]);

		// size and touches are logical: display pixels (854x480) / scale
		javax_microedition_lcdui_Canvas.setScale(1.5f, 1.5f);
		// 854 / 1.5 = 569.3, which truncates to 569, and 480 / 1.5 = 320.
		assertEquals(Arrays.asList(569, 320), Arrays.asList(s_canvas.getWidth(), s_canvas.getHeight()));
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 300, 0));
		// 151,301 scales to 100.67,200.67, which truncates to the same 100,200 as the press.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 151, 301, 0));
		assertEquals(Arrays.asList("press 100,200", "release 100,200"), s_canvas.calls.subList(s_canvas.calls.size() - 2, s_canvas.calls.size()));

		// pausing hides the canvas
		controller.pause();
		assertEquals("hide", s_canvas.calls.get(s_canvas.calls.size() - 1));
	}

	@Test
	public void recordStoreReadsBackAfterReopenAndRejectsMissingIds() throws Exception {
		javax_microedition_rms_RecordStore rs = javax_microedition_rms_RecordStore.openRecordStore("save", true);
		// addRecord stores bytes 1 to 3 of the array, skipping the 9, and record IDs start at 1.
		assertEquals(1, rs.addRecord(new byte[] {9, 1, 2, 3}, 1, 3));
		assertEquals(2, rs.addRecord(new byte[] {4}, 0, 1));
		// setRecord replaces record 1 with a shorter record.
		rs.setRecord(1, new byte[] {7, 8}, 0, 2);
		rs.closeRecordStore();

		// The store is reopened without create, so the data must have survived the close.
		rs = javax_microedition_rms_RecordStore.openRecordStore("save", false);
		assertEquals(2, rs.getNumRecords());
		assertArrayEquals(new byte[] {7, 8}, rs.getRecord(1));
		assertArrayEquals(new byte[] {4}, rs.getRecord(2));
		try {
			rs.getRecord(3);
			fail();
		} catch (javax_microedition_rms_InvalidRecordIDException expected) {
		}
		try {
			javax_microedition_rms_RecordStore.openRecordStore("other", false);
			fail();
		} catch (javax_microedition_rms_RecordStoreException expected) {
		}
	}
}
