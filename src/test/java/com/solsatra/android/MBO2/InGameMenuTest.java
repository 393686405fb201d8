/*
 * Plays into a live match by keys, then checks the in-game menu (state 8) that the MENU key, code
 * 82, opens. Each item is chosen with a tap at the fixed grid points, and the CGame statics are
 * read straight after each action. The steps must run in order: the shot number kept from the
 * first ball is checked after the pause and resume, and the final Main menu choice ends the match,
 * so it comes last.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InGameMenuTest {
	// Screen points of the in-game menu's two-column grid: Resume, Main menu / Sound, Replay / Help.
	private static final int LEFT = 240, RIGHT = 540, ROW0 = 157, ROW1 = 247, ROW2 = 337;

	/**
	 * Set at the start of the test, so choose and waitMatch may only run after that.
	 */
	private Device d;

	/** A tap on a menu item that is not highlighted selects it; a second tap activates it. */
	private void choose(int x, int y) {
		d.tap(x, y);
		d.tap(x, y);
	}

	/**
	 * MENU in a match opens state 8; Sound and Replay toggle, Help goes and comes back, Resume
	 * returns to the same shot; a suspend mid-match comes back in the menu and MENU resumes the
	 * same shot; Main menu asks first and, with Yes, leaves through state 50.
	 */
	@Test
	public void inGameMenuAndSuspend() throws Exception {
		d = new Device();
		d.toMainMenu();
		d.key(23);
		d.key(23);
		d.key(23);
		assertTrue("match loading", d.until(6, 1000));
		// Loading waits for OK, so the loop presses it every 500 ms while state 6 lasts and gives
		// up after 20 tries, about 10 s.
		for (int i = 0; i < 20 && CGame.s_gameState == 6; i++) {
			d.waitMs(500);
			d.key(23);
		}
		assertTrue("ball position", waitMatch(2));
		// Kept so the check after the suspend can show that the game returns to the same ball
		// rather than a new one.
		int shot = CGame.playerShotNumber[0];

		d.key(82);
		assertEquals("in-game menu", 8, CGame.s_gameState);
		d.shot("target/in-game-menu/menu.png");
		boolean sound = CGame.m_isSoundOn;
		int replay = CGame.s_replay_option;
		// LEFT, ROW1 is Sound and RIGHT, ROW1 is Replay. Only a change is checked, so either
		// starting value passes.
		choose(LEFT, ROW1);
		assertNotEquals("sound toggled", sound, CGame.m_isSoundOn);
		choose(RIGHT, ROW1);
		assertNotEquals("replay option toggled", replay, CGame.s_replay_option);
		choose(LEFT, ROW2);
		assertEquals("help", 17, CGame.s_gameState);
		d.back();
		assertEquals("help goes back to the menu", 8, CGame.s_gameState);
		// Back from Help the cursor is on Resume, so one tap activates it.
		d.tap(LEFT, ROW0);
		assertEquals("resumed", 7, CGame.s_gameState);
		assertEquals(2, CGame.s_match_state);

		// The game freezes while paused; after a pause the paint watchdog (2 s) runs its resume.
		d.pause();
		d.waitMs(2500);
		d.resume();
		d.frames(3);
		assertEquals("a resumed match opens the menu", 8, CGame.s_gameState);
		d.key(82);
		assertEquals("MENU resumes", 7, CGame.s_gameState);
		assertEquals("same match state", 2, CGame.s_match_state);
		assertEquals("same shot", shot, CGame.playerShotNumber[0]);

		d.key(82);
		choose(RIGHT, ROW0);
		assertEquals("main menu asks first", 10, CGame.s_gameState);
		// Key 21 moves the confirmation to Yes before OK; until then allows 5 s for the way
		// through state 50.
		d.key(21);
		d.key(23);
		assertTrue("back to the main menu", d.until(3, 5000));
	}

	private boolean waitMatch(int m) {
		// Runs at most 300 frames. The condition is tested again on return, so a timeout gives
		// false and the caller's message names the step.
		for (int i = 0; i < 300 && !(CGame.s_gameState == 7 && CGame.s_match_state == m); i++) {
			d.frame();
		}
		return CGame.s_gameState == 7 && CGame.s_match_state == m;
	}
}
