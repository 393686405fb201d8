/*
 * Robolectric test that drives the game only through a Device helper's keys, taps and frames, and
 * reads CGame's static state to check progress. name, startMatch and play are shared with
 * BattleHotSeatTest. The test sets up a two-player battle from the main menu, plays the human's
 * frame and lets the CPU's frame run on its own. It then skips the CPU's second frame with a tap,
 * ends the match with a key code, and checks the ranking and the return to game state 3.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Battle against the CPU from the main menu: the CPU's frames, skipping one, the end screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BattleCpuTest {
	/** Clears the pre-filled name with DEL and types the new one. */
	static void name(Device d, String name) {
		// Six DEL presses (Android key 67) clear up to six characters.
		for (int i = 0; i < 6; i++) {
			d.key(67);
		}
		for (char c : name.toCharArray()) {
			// KEYCODE_A is 29 and the letters follow in order, so 'B' maps to 30; only the
			// capitals A to Z map this way.
			d.key(29 + c - 'A');
		}
	}

	/** After the lane: OK once the loading is done starts the match. */
	static void startMatch(Device d) {
		d.key(23);
		// Up to 20 rounds of a one-second wait followed by another OK (key 23) until state 7 is
		// reached.
		for (int i = 0; i < 20 && CGame.s_gameState != 7; i++) {
			d.waitMs(1000);
			d.key(23);
		}
		assertEquals(7, CGame.s_gameState);
	}

	/** One frame of the human player's part, as a user plays: OK on the ball, the power near 70, the aim near the middle, the tutorials. */
	static void play(Device d) {
		int m = CGame.s_match_state;
		boolean tutorial = CGame.s_haveShowTutorial == 0 && CGame.s_tmp3 == -1;
		// Pressing OK only while the bar rises through 60-80 stops it near 70, and the aim is
		// taken while interpolationValue is within 8 of 32.
		if (m == 2 || (m == 3 || m == 6) && tutorial
				|| m == 3 && CGame.s_tmp_step == 0 && CGame.s_powerBarSpeed > 0 && CGame.s_powerBarValue >= 60 && CGame.s_powerBarValue <= 80
				|| m == 4 && CGame.s_tmp_step == 0 && Math.abs(CGame.interpolationValue - 32) < 8) {
			d.key(23);
		} else {
			d.frame();
		}
	}

	@Test
	public void cpuPlaysItsFramesAndTheEndNamesTheWinner() {
		Device d = new Device();
		d.toMainMenu();
		// Three downs and OK (Android keys 20 and 23) pick the fourth main-menu entry.
		d.key(20); d.key(20); d.key(20); d.key(23);
		assertEquals(19, CGame.s_gameState);
		d.key(23);
		assertEquals(20, CGame.s_gameState);
		d.key(23);
		name(d, "ANN");
		d.key(23);
		assertEquals(21, CGame.s_gameState);
		// Right (key 22) gives the second player the other character before the name is typed.
		d.key(22); d.key(23);
		name(d, "BOB");
		d.key(23);
		assertEquals(24, CGame.s_gameState);
		assertEquals(1, CGame.s_curGameMode);
		assertEquals(2, CGame.s_matchPlayerNum);
		assertEquals("ANN", CGame.getMatchPlayerName(0).trim());
		assertEquals("BOB", CGame.getMatchPlayerName(1).trim());
		assertEquals(1, CGame.s_playerIDs[1]);
		startMatch(d);

		// Frame 1: the human throws, then the CPU throws its frame with no input and is scored;
		// the compare view follows.
		for (int i = 0; i < 3000 && CGame.game_currentPlayer != 1; i++) {
			play(d);
		}
		int human = CGame.scoreTotal[0];
		assertEquals(2, CGame.playerShotNumber[0]);
		for (int i = 0; i < 1000 && CGame.s_match_state != 10; i++) {
			d.frame();
		}
		assertEquals(10, CGame.s_match_state);
		assertEquals(2, CGame.playerShotNumber[1]);
		// On its first frame, the CPU's total is exactly the sum of its two balls.
		assertEquals(CGame.scoreFrame[1][0] + CGame.scoreFrame[1][1], CGame.scoreTotal[1]);
		// The CPU's turn leaves the human's total unchanged.
		assertEquals(human, CGame.scoreTotal[0]);

		// Frame 2: a tap on Skip in the CPU's turn ends its frame at once.
		for (int i = 0; i < 3000 && (CGame.game_currentPlayer != 1 || CGame.s_match_state != 2); i++) {
			play(d);
		}
		d.tap(830, 460);
		// The state is checked straight after the tap with no frame run, so the skip happens
		// inside the tap handling.
		assertEquals(10, CGame.s_match_state);
		// Four shots after two frames: the skipped frame still counts its two balls.
		assertEquals(4, CGame.playerShotNumber[1]);

		// The finish-match code (* 0 7 9) at the human's next ball ends the match; the end screen
		// ranks the totals and, once its rows are shown, names the winner or a draw.
		for (int i = 0; i < 300 && (CGame.game_currentPlayer != 0 || CGame.s_match_state != 2); i++) {
			d.frame();
		}
		// Android keys 17, 7, 14 and 16 are *, 0, 7 and 9.
		d.key(17); d.key(7); d.key(14); d.key(16);
		for (int i = 0; i < 600 && CGame.s_tmp2 != 2; i++) {
			d.frame();
		}
		assertEquals(9, CGame.s_match_state);
		assertEquals(2, CGame.s_tmp2);
		for (int i = 0; i < 2; i++) {
			// s_playerOrders[i] is 1 when the other player's total is higher and 0 otherwise, so a
			// draw gives 0 to both.
			assertEquals(CGame.scoreTotal[1 - i] > CGame.scoreTotal[i] ? 1 : 0, CGame.s_playerOrders[i]);
		}
		for (int i = 0; i < 10 && CGame.s_gameState != 3; i++) {
			d.key(23);
			d.waitMs(1000);
		}
		assertEquals(3, CGame.s_gameState);
	}
}
