/*
 * Calls CGame.bowling_calculateResult directly, without starting the game, and checks the totals
 * and the shot counter it advances.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's own result and score code fed with the racks a player leaves standing. */
@RunWith(RobolectricTestRunner.class)
public class ScoringTest {
	/** One ball: the pins still standing afterwards, as the collision leaves them (bit n = pin n up). */
	private static void roll(int standing) {
		CGame.pin_status = standing;
		// Pins form a 10-bit mask, with 1023 meaning all up. The rack before the ball is the
		// player's pin status, so 896 after 1016 means 7 up, then 3 up: four more down.
		CGame.bowling_calculateResult(0, CGame.playerShotNumber[0], CGame.playerPinStatus[0], standing);
	}

	private static void newGame() {
		java.util.Arrays.fill(CGame.scoreFrame[0], (byte) 0);
		CGame.playerShotNumber[0] = 0;
		CGame.playerPinStatus[0] = 1023;
	}

	/**
	 * A strike adds the next two balls, a spare the next one; the tenth frame takes two extra
	 * balls after a strike, one after a spare, none when open.
	 */
	@Test
	public void bonusesAndTenthFrame() {
		// These statics are given empty arrays instead of null, because no game data is loaded in
		// this test.
		CGame.s_levelTexts = new String[100];
		CGame.bowling_specialShot = new short[0];
		newGame();
		roll(0); // strike
		roll(1016); // 3 down
		roll(896); // 4 down: frame 1 = 10 + 3 + 4
		roll(1023); // frame 3: 0 then a spare of 10
		roll(0);
		roll(1020); // frame 4: 2, then 0
		roll(1020);
		for (int f = 4; f < 9; f++) {
			roll(1023);
			roll(1023);
		}
		roll(0); // tenth: strike, strike, 7
		roll(0);
		roll(7);
		// bowling_frameScore is cumulative: 17 for frame 1, plus 7 for frame 2, plus 10 + 2 for
		// frame 3 makes 36. The total then adds frame 4's 2 and the tenth's 10 + 10 + 7.
		assertEquals(17, CGame.bowling_frameScore(0, 0));
		assertEquals(12 + 24, CGame.bowling_frameScore(0, 2));
		assertEquals(38 + 27, CGame.scoreTotal[0]);
		assertEquals("game over after three balls", 24, CGame.playerShotNumber[0]);

		newGame();
		for (int f = 0; f < 9; f++) {
			roll(1023);
			roll(1023);
		}
		roll(1016); // tenth: 3 and 6, open
		roll(512);
		assertEquals(9, CGame.scoreTotal[0]);
		assertEquals("open tenth ends after two balls", 24, CGame.playerShotNumber[0]);
		newGame();
		for (int f = 0; f < 9; f++) {
			roll(1023);
			roll(1023);
		}
		// A standing mask of 1 leaves only pin 0 up, so nine fall; 0 is the spare; 992 on a fresh
		// rack leaves five up, giving 10 + 5 = 15.
		roll(1); // tenth: 9, spare, 5
		roll(0);
		roll(992);
		assertEquals(15, CGame.scoreTotal[0]);
		assertEquals(24, CGame.playerShotNumber[0]);
	}
}
