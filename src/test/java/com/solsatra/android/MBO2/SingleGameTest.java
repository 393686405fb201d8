/*
 * Plays a whole single game through the real game loop, doing one frame or one action per
 * iteration and reacting to CGame's game state and match state as a player would. A counter tracks
 * how long the same pair of states has lasted, and the branches wait on it before pressing. The
 * side trips (power bar back icon, score sheet, replay) each run once, guarded by flags. At the
 * end, ruleTotal rescores the recorded balls on its own and must agree with the game's total.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleGameTest {
	private Device d;

	/** OK pressed for one frame, as a quick user does. */
	private void ok() {
		// Key down and key up are each followed by one frame, so the game sees OK held for exactly
		// one frame.
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 23));
		d.frame();
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 23));
		d.frame();
	}

	/** Ten-pin scoring of the balls the game recorded (frames 1-9 in pairs, the 10th at slots 18, 20, 22). */
	private static int ruleTotal(byte[] s) {
		// The balls are first flattened into r in throw order: frames 1-9 take slot 2f and, unless
		// that ball is a strike, slot 2f+1; the tenth always adds three, with unused ones being 0.
		int[] r = new int[24];
		int n = 0;
		for (int f = 0; f < 9; f++) {
			r[n++] = s[2 * f];
			if (s[2 * f] < 10) {
				r[n++] = s[2 * f + 1];
			}
		}
		r[n++] = s[18];
		r[n++] = s[20];
		r[n++] = s[22];
		int total = 0;
		for (int f = 0, i = 0; f < 10; f++) {
			// A strike moves on one ball and any other frame two; with strike, 3, 4 the first
			// frame scores 10 + 3 + 4 = 17.
			if (r[i] == 10) {
				total += 10 + r[i + 1] + r[i + 2];
				i++;
			} else {
				total += r[i] + r[i + 1] + (r[i] + r[i + 1] == 10 ? r[i + 2] : 0);
				i += 2;
			}
		}
		return total;
	}

	/**
	 * Instant play by keys from the main menu to the end: character, city, loading, ten frames
	 * aimed as a user watching the power bar and the arrow does, with the frame-score view, the
	 * power bar's back icon and a replay tapped on the way; the total follows the scoring rules and
	 * enters the high score table, and the game goes back to the main menu.
	 */
	@Test
	public void wholeGameByKeys() throws Exception {
		d = new Device();
		d.toMainMenu();
		d.key(23);
		assertTrue("character choice", d.until(20, 1000));
		d.key(23);
		assertTrue("city choice", d.until(24, 1000));
		d.key(23);
		assertTrue("match loading", d.until(6, 1000));
		boolean scoreView = false, powerBack = false, replay = false, replayDone = false;
		int since = 0, last = -1;
		for (int i = 0; i < 9000 && CGame.s_gameState != 3; i++) {
			int g = CGame.s_gameState, m = CGame.s_match_state;
			// since counts iterations with an unchanged pair g * 100 + m and restarts at 0 on any
			// change.
			since = g * 100 + m == last ? since + 1 : 0;
			last = g * 100 + m;
			if (g != 7) {
				// Loading ("Press 5"), then the match-end confirmation and state 50.
				if (since > 60 && since % 30 == 0) {
					ok();
				} else {
					d.frame();
				}
			} else if (m == 2 && powerBack && !scoreView && since > 5) {
				// The frame-score icon, bottom right, opens the sheet; a second tap closes it.
				d.tap(800, 420);
				assertEquals("frame-score view", 20, CGame.s_match_state);
				d.shot("target/single-game/frame-score.png");
				d.tap(800, 420);
				assertEquals("back to positioning", 2, CGame.s_match_state);
				scoreView = true;
			} else if (m == 3 && !powerBack && CGame.s_tmp_step == 0 && !(CGame.s_haveShowTutorial == 0 && CGame.s_tmp3 == -1)) {
				// Before the frame-score view is ever opened, the back icon, bottom right, leaves the
				// running power bar for the same ball's position.
				int shot = CGame.playerShotNumber[0];
				d.tap(810, 445);
				assertEquals("power bar's back icon", 2, CGame.s_match_state);
				assertEquals("same ball", shot, CGame.playerShotNumber[0]);
				powerBack = true;
			} else if (m == 3 && CGame.s_tmp_step == 0 && (CGame.s_haveShowTutorial == 0 && CGame.s_tmp3 == -1
					|| CGame.s_powerBarValue >= DBowling.k_powerbar_perfectValue_low - 3
					&& CGame.s_powerBarValue <= DBowling.k_powerbar_perfectValue_high)) {
				// Shoots when the power bar is inside the perfect band, widened by 3 below, or at
				// once on the tutorial's first bar (s_haveShowTutorial 0, s_tmp3 -1).
				ok();
			} else if (m == 4 && CGame.s_tmp_step == 0 && Math.abs(CGame.interpolationValue - 32) <= 3) {
				// Releases the aim when the arrow's interpolation value is within 3 of 32.
				ok();
			} else if ((m == 2 || m == 6 && CGame.s_haveShowTutorial == 0 || m == 9) && since > 5 && since % 30 == 6) {
				// Positioning, the tutorial screen and state 9 are passed on iteration 6 of the
				// state and every 30 iterations after that.
				ok();
			} else if (m == 8 && !replay && CGame.bowling_nbPinDown > 0 && since > 5) {
				// The bottom-right corner of the result asks for the replay.
				d.shot("target/single-game/result.png");
				d.tap(820, 450);
				replay = true;
			} else if (m == 30 && CGame.s_replayState == 3 && !replayDone) {
				d.shot("target/single-game/replay.png");
				d.tap(820, 450);
				replayDone = true;
			} else {
				d.frame();
			}
		}
		assertEquals("back in the main menu", 3, CGame.s_gameState);
		assertTrue("power bar left by its back icon", powerBack);
		assertTrue("replay ran to its collision", replayDone);
		byte[] balls = CGame.scoreFrame[0];
		assertTrue("ten frames played", CGame.playerShotNumber[0] >= 20);
		assertEquals("total by the rules", ruleTotal(balls), CGame.scoreTotal[0]);
		assertTrue("pins fell", CGame.scoreTotal[0] > 0);
		assertEquals("high score", CGame.scoreTotal[0], CGame.s_highScores[0]);
		assertEquals(CGame.getMatchPlayerName(0), CGame.s_highScoreNames[0]);
	}
}
