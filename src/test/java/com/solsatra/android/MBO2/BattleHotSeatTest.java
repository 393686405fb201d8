/*
 * Sets up a three-player hot-seat battle through the fourth main-menu entry and its third
 * sub-entry. Each player is named with BattleCpuTest.name, and only player 1 gets the second
 * character. The test then plays four frames, recording whose turn each one was, and checks after
 * each frame that only the current player's shot count and total changed.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Battle for three players on one device: each picks a character and a name, turns rotate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BattleHotSeatTest {
	@Test
	public void turnsRotateAndScoresStayApart() {
		Device d = new Device();
		d.toMainMenu();
		d.key(20); d.key(20); d.key(20); d.key(23);
		d.key(20); d.key(20); d.key(23);
		assertEquals(22, CGame.s_gameState);
		assertEquals(4, CGame.s_curGameMode);
		assertEquals(3, CGame.s_matchPlayerNum);
		String[] names = {"ANN", "BOB", "CY"};
		for (int p = 0; p < 3; p++) {
			assertEquals(22, CGame.s_gameState);
			assertEquals(p, CGame.s_curSelPlayer);
			if (p == 1) {
				d.key(22);
			}
			d.key(23);
			BattleCpuTest.name(d, names[p]);
			d.key(23);
		}
		assertEquals(24, CGame.s_gameState);
		for (int p = 0; p < 3; p++) {
			assertEquals(names[p], CGame.getMatchPlayerName(p).trim());
			assertEquals(p == 1 ? 1 : 0, CGame.s_playerIDs[p]);
		}
		BattleCpuTest.startMatch(d);

		// Four frames: players 0, 1, 2, then 0 again. While one plays, the others' shots and
		// totals stay as they were; each first frame scores that player's own pins.
		int[] order = new int[4];
		for (int f = 0; f < 4; f++) {
			// Match state 1 marks the start of a turn here: the player is read and the snapshot
			// taken at that point, and the next loop waits for the state to end.
			for (int i = 0; i < 300 && CGame.s_match_state != 1; i++) {
				d.frame();
			}
			int p = CGame.game_currentPlayer;
			order[f] = p;
			byte[] shots = CGame.playerShotNumber.clone();
			short[] totals = CGame.scoreTotal.clone();
			for (int i = 0; i < 300 && CGame.s_match_state == 1; i++) {
				d.frame();
			}
			for (int i = 0; i < 3000 && CGame.s_match_state != 1; i++) {
				BattleCpuTest.play(d);
			}
			// Each frame adds two shots for the player who threw it.
			shots[p] += 2;
			// For a player's first frame the total is just that frame's two balls; in frame 4
			// player 0's total builds on frame 1, so it is read back instead.
			if (f < 3) {
				totals[p] = (short) (CGame.scoreFrame[p][0] + CGame.scoreFrame[p][1]);
			} else {
				totals[p] = CGame.scoreTotal[p];
			}
			assertArrayEquals(shots, CGame.playerShotNumber);
			assertArrayEquals(totals, CGame.scoreTotal);
		}
		// Turns rotate 0, 1, 2 and then return to player 0.
		assertArrayEquals(new int[] {0, 1, 2, 0}, order);
	}
}
