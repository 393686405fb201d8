/*
 * Acts as the phone around the Start activity under Robolectric's paused main looper. Each frame
 * draws the content view into a bitmap, which makes the game paint. It then runs queued
 * main-thread tasks until CGame's frame counter moves, and advances the system clock by FRAME_MS.
 * Keys, taps, pause and screenshots are built on frames. Game time is counted in frames, so it
 * stays tied to FRAME_MS however fast the host runs. Only the constructor and key sleep in real
 * time, for a thread and a real-time check.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Plays the device's part around the Start activity under Robolectric: shows frames (as fast as
 * they come; the game counts time in frames), delivers keys and touches, pauses and resumes, and
 * takes screenshots.
 */
class Device {
	/**
	 * Each frame advances the shadow clock by this much, and waits divide by it to turn
	 * milliseconds into frames.
	 */
	static final int FRAME_MS = DConfig.MIN_FRAME_TIME;

	final ActivityController<Start> controller;
	final Start activity;
	/**
	 * Holds the last frame's drawing, which shot writes out.
	 */
	private Bitmap screen;
	/**
	 * Set by pause and cleared by resume. While it is set, frame draws nothing.
	 */
	private boolean paused;

	Device() {
		this(false);
	}

	/**
	 * A launch. With fresh set, the game's statics are first put back as a new process has them,
	 * as when the app was closed before (its saved files stay).
	 */
	Device(boolean fresh) {
		if (fresh) {
			// Statics outlive the activity within one test process, so they are put back to their
			// launch values as a new process would have them.
			CGame.s_game = null;
			CGame.s_gameState = 0;
			CGame.s_prevGameState = -1;
			CGame.s_loadingState = 0;
			CGame.lastCall_paint = 0;
			CGame.s_isGameSuspend = false;
		}
		// The host plays no sound: every data source gets media info, so MediaPlayer calls succeed.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// setup creates, starts and resumes the activity in one call.
		controller = Robolectric.buildActivity(Start.class).setup();
		activity = controller.get();
		// Start picks the canvas scale on its own thread a second after launch.
		long end = System.currentTimeMillis() + 5000;
		// Real time is polled for at most 5 s, because a thread sets activity.init, not the
		// frames.
		while (!activity.init && System.currentTimeMillis() < end) {
			sleep(20);
		}
		sleep(50);
	}

	View view() {
		View v = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The view may not be laid out yet. It is then measured and laid out at the display size
		// so the draw has a size to fill.
		if (v.getWidth() == 0) {
			android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
			v.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
			v.layout(0, 0, dm.widthPixels, dm.heightPixels);
		}
		return v;
	}

	/** One frame: the view is drawn (the game paints one frame), then the queued UI work runs. */
	void frame() {
		if (paused) {
			// A paused activity is not drawn; only time passes.
			sleep(FRAME_MS);
			return;
		}
		View v = view();
		// The bitmap is made again only when the width changes, such as after the first layout.
		if (screen == null || screen.getWidth() != v.getWidth()) {
			screen = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		}
		v.draw(new android.graphics.Canvas(screen));
		ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
		int count = CGame.s_frameCount;
		// At most 20 tasks run, stopping as soon as s_frameCount changes. An idle looper is first
		// polled for up to 50 ms, for work posted from other threads.
		for (int i = 0; i < 20 && CGame.s_frameCount == count; i++) {
			if (looper.isIdle()) {
				looper.poll(50);
			}
			looper.runOneTask();
		}
		// Game time moves on by one frame whether or not the game painted.
		ShadowSystemClock.advanceBy(Duration.ofMillis(FRAME_MS));
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	void waitMs(int ms) {
		// At least one frame is drawn, even when ms is below FRAME_MS.
		frames(Math.max(1, ms / FRAME_MS));
	}

	/**
	 * Key down, a frame, key up, then frames up to 330 ms of game time. The game lets go of a D-pad
	 * key on the first frame 300 ms of real time after its press, so that much real time passes
	 * before those frames.
	 */
	void key(int code) {
		long down = System.currentTimeMillis();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		frame();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		// Sleeps for whatever remains of 330 ms of real time since the down event. A negative
		// remainder is skipped by sleep.
		sleep(down + 330 - System.currentTimeMillis());
		// Then 330 ms of game time passes, minus the frame already shown.
		waitMs(330 - FRAME_MS);
	}

	/** A tap at screen pixels. */
	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		// Three frames let the game handle the release.
		frames(3);
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Both the down time and the event time are the current uptime; meta state is 0.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	/** The user closes the app: the activity is paused, stopped and destroyed. */
	void close() {
		controller.pause().stop().destroy();
	}

	void pause() {
		controller.pause();
		paused = true;
	}

	void resume() {
		controller.resume();
		paused = false;
	}

	void back() {
		key(KeyEvent.KEYCODE_BACK);
	}

	/** From launch: the language choice on a first run, the splash after its music credits, the menu. */
	void toMainMenu() {
		// Up to 500 frames are drawn until the language choice (90) or state 11 shows.
		for (int i = 0; i < 500 && CGame.s_gameState != 90 && CGame.s_gameState != 11; i++) {
			frame();
		}
		if (CGame.s_gameState == 90) {
			key(KeyEvent.KEYCODE_DPAD_CENTER);
		}
		assertTrue("splash", until(2, 15000));
		waitMs(8000);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue("main menu", until(3, 3000));
	}

	/** Frames until the game reaches the state, at most ms of game time; true if it did. */
	boolean until(int state, int ms) {
		for (int i = 0; i < ms / FRAME_MS && CGame.s_gameState != state; i++) {
			frame();
		}
		return CGame.s_gameState == state;
	}

	Bitmap shot(String file) throws Exception {
		// A fresh frame first, so the file holds the current screen. Parent folders are created as
		// needed.
		frame();
		new java.io.File(file).getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return screen;
	}

	private static void sleep(long ms) {
		// Zero or negative durations, which key can compute, return at once.
		if (ms <= 0) {
			return;
		}
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// An interrupt is rethrown unchecked, so callers need no throws clause.
			throw new RuntimeException(e);
		}
	}
}
