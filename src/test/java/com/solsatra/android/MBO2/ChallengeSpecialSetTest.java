/*
 * Plays the rookie special-set challenge and holds the helpers the other challenge tests import.
 * startChallenge walks from launch through the main menu into the chosen challenge. pick does only
 * the menu part, so a test can start a second challenge. roll throws one ball by watching the aim
 * statics, and untilMatch and press step frames and keys against the match state. The test misses
 * once, clears five sets, and reads the medal from the credits left.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Challenge "special set rookie": a missed set costs a credit, cleared sets lead to the medal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChallengeSpecialSetTest {
	@Test
	public void missCostsACreditAndFiveClearedSetsWinTheMedal() throws Exception {
		Device d = new Device();
		startChallenge(d, 0);
		assertEquals(27, CGame.s_curChallengeType);
		// The set racks the leave of one of the special shots its row names.
		assertTrue(java.util.Arrays.asList((byte) 46, (byte) 42, (byte) 43).contains((byte) CGame.s_curChallengeSpecialShot));
		// newPinStatus gives the rack for the special shot's row, at index shot * 6. When that is
		// 0, prvPinStatus's value is the one the rack must equal.
		int rack = CGame.newPinStatus(CGame.s_curChallengeSpecialShot * 6);
		assertEquals(rack != 0 ? rack : CGame.prvPinStatus(CGame.s_curChallengeSpecialShot * 6), CGame.pin_status);

		// A gutter ball: "Miss", one credit gone, the set is played again.
		roll(d, true, false);
		assertEquals(58, CGame.bowling_scoreBarStr);
		assertEquals(2, CGame.s_curChallengeCredit);
		// State 1 comes back for the same set, so s_curChallengeSet stays 0 after a miss.
		assertTrue(untilMatch(d, 1, 15000));
		assertEquals(0, CGame.s_curChallengeSet);

		// Five cleared sets: "Great", the replay, the next set; then the end with silver (3 - 2 credits).
		for (int set = 0; set < 5; set++) {
			roll(d, false, true);
			assertEquals(62, CGame.bowling_scoreBarStr);
			assertTrue(untilMatch(d, 30, 15000));
			// Sets 0 to 3 go on to the next set (state 1); the fifth set ends the challenge (state
			// 9).
			assertTrue(untilMatch(d, set < 4 ? 1 : 9, 30000));
		}
		assertEquals(2, CGame.s_curChallengeCredit);
		// Two credits left give medal 1, while ChallengeSplitMultipinTest gets medal 3 with none
		// left.
		assertEquals(1, CGame.s_challengeMedal);
		d.shot("target/play/challenge-medal.png");
		d.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(d.until(3, 5000));
	}

	/** Launch to the main menu, Challenge, the tile at index tile, a character, the city, the loaded match. */
	static void startChallenge(Device d, int tile) {
		// State 90 is the language choice, 2 the splash and 3 the main menu.
		d.until(90, 15000);
		d.key(KeyEvent.KEYCODE_DPAD_CENTER);
		d.until(2, 15000);
		// The splash takes OK only after its music credits, so 8 s of game time pass first.
		d.waitMs(8000);
		d.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(d.until(3, 3000));
		pick(d, tile);
	}

	static void pick(Device d, int tile) {
		// Four DOWN presses and OK open the challenge list (state 23). There, tile more DOWN
		// presses choose the tile.
		for (int i = 0; i < 4; i++) {
			d.key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		d.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(d.until(23, 3000));
		for (int i = 0; i < tile; i++) {
			d.key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		d.key(KeyEvent.KEYCODE_DPAD_CENTER);
		// The following OKs pass through states 20, 24 and 6 to the match, state 7. The waits give
		// each screen time to accept OK.
		assertTrue(d.until(20, 3000));
		d.key(KeyEvent.KEYCODE_DPAD_CENTER);
		d.waitMs(1500);
		d.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(d.until(24, 3000));
		d.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(d.until(6, 3000));
		d.waitMs(3000);
		d.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(d.until(7, 5000));
		// The intro, then the medal board (match state 12), then the first set.
		d.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(untilMatch(d, 12, 5000));
		d.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(untilMatch(d, 2, 5000));
	}

	static boolean untilMatch(Device d, int state, int ms) {
		// At most ms / FRAME_MS frames are drawn, which bounds the wait in game time.
		for (int i = 0; i < ms / Device.FRAME_MS && CGame.s_match_state != state; i++) {
			d.frame();
		}
		return CGame.s_match_state == state;
	}

	/**
	 * One ball from the set position to the result: a gutter ball from the left edge aimed left, or
	 * a straight one from the middle. With clear, the pins are taken down during the roll.
	 */
	static void roll(Device d, boolean gutter, boolean clear) {
		assertTrue(untilMatch(d, 2, 15000));
		d.waitMs(300);
		// Four LEFT presses move the ball to the left edge for the gutter ball.
		for (int i = 0; gutter && i < 4; i++) {
			d.key(KeyEvent.KEYCODE_DPAD_LEFT);
		}
		// OK is pressed until match state 4, where the aim sweeps, with up to 20 presses 5 frames
		// apart.
		for (int i = 0; i < 20 && CGame.s_match_state != 4; i++) {
			press(d);
			d.frames(5);
		}
		// Lock the sweeping aim near full left (64) or straight (32).
		int aim = gutter ? 64 : 32;
		// Frames stop one step before the sweep lands within half a step of the aim, so the press
		// below takes effect on it.
		for (int i = 0; i < 300 && Math.abs(CGame.interpolationValue + CGame.interpolationSpeed - aim) > Math.abs(CGame.interpolationSpeed) / 2; i++) {
			d.frame();
		}
		press(d);
		// A skill-test ball that touches a gate ends the roll at once, with no collision state.
		for (int i = 0; i < 200 && CGame.s_match_state != 7 && CGame.s_match_state != 8; i++) {
			d.frames(5);
			if (CGame.s_match_state == 6 && CGame.s_tmp3 == -1) {
				press(d);
			}
		}
		if (clear) {
			// Zeroing pin_status during the roll takes every pin down, so the set counts as
			// cleared whatever the ball hit.
			CGame.pin_status = 0;
		}
		// Every roll ends at match state 8, the result.
		assertTrue(untilMatch(d, 8, 15000));
	}

	static void press(Device d) {
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		d.frame();
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
		d.frame();
	}
}
