/*
 * Runs skill test 1 through ChallengeSpecialSetTest's helpers. startChallenge opens challenge tile
 * 4, roll throws one straight ball, and untilMatch waits on match states. The straight ball clears
 * the first set. The second set's gate has moved, so the same ball fails and costs a credit.
 */
package com.solsatra.android.MBO2;

import static com.solsatra.android.MBO2.ChallengeSpecialSetTest.roll;
import static com.solsatra.android.MBO2.ChallengeSpecialSetTest.startChallenge;
import static com.solsatra.android.MBO2.ChallengeSpecialSetTest.untilMatch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Skill test 1: a ball through the gate onto the target pin clears the set; the same ball
 * through a moved gate touches a post and fails. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChallengeSkillTest {
	@Test
	public void gateAndTarget() throws Exception {
		Device d = new Device();
		startChallenge(d, 4);
		assertTrue(CGame.s_isSkillTest);
		// Set 1 of stage 0 in /9.pak: two posts at (-35, 800) and (35, 800), the target pin at (0, 1800).
		assertArrayEquals(new short[] {2, -35, 800, 35, 800, 0, 1800}, CGame.skillTest_param);
		// The set is racked with pin_status 512.
		assertEquals(512, CGame.pin_status);

		roll(d, false, false);
		// This suite reads score bar string 62 as a cleared set and 58 as a miss. A cleared set
		// keeps all 3 credits.
		assertEquals(62, CGame.bowling_scoreBarStr);
		assertEquals(3, CGame.s_curChallengeCredit);
		// Match state 30 follows the result, then state 1 starts the next set.
		assertTrue(untilMatch(d, 30, 15000));
		assertTrue(untilMatch(d, 1, 30000));
		assertEquals(1, CGame.s_curChallengeSet);

		// Set 2 moves the gate to posts (-60, 900) and (10, 900): the same straight ball meets a post.
		assertArrayEquals(new short[] {2, -60, 900, 10, 900, -20, 1800}, CGame.skillTest_param);
		roll(d, false, false);
		assertEquals(58, CGame.bowling_scoreBarStr);
		assertEquals(2, CGame.s_curChallengeCredit);
	}
}
