/*
 * Plays the split and multipin challenges to their loss, using ChallengeSpecialSetTest's helpers.
 * missThrice throws three gutter balls and checks one credit lost each time. It then waits for the
 * end with medal 3 and the retry question (confirm text 114). The test answers No for split, which
 * returns to the main menu, and Yes for multipin, which restarts it with full credits.
 */
package com.solsatra.android.MBO2;

import static com.solsatra.android.MBO2.ChallengeSpecialSetTest.pick;
import static com.solsatra.android.MBO2.ChallengeSpecialSetTest.roll;
import static com.solsatra.android.MBO2.ChallengeSpecialSetTest.startChallenge;
import static com.solsatra.android.MBO2.ChallengeSpecialSetTest.untilMatch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Split and multipin challenges rack their tables; three misses end in the retry question. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChallengeSplitMultipinTest {
	@Test
	public void racksAndRetry() throws Exception {
		Device d = new Device();
		// Split (tile 3): set 1 is the fixed split 46. Three misses, no medal, "No" to the retry.
		startChallenge(d, 3);
		assertEquals(30, CGame.s_curChallengeType);
		assertEquals(46, CGame.pin_status);
		missThrice(d);
		d.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(d.until(3, 5000));

		// Multipin (tile 1): set 1 racks one of {10, 36}. Three misses, then "Yes" starts it again.
		pick(d, 1);
		assertEquals(29, CGame.s_curChallengeType);
		assertTrue(CGame.pin_status == 10 || CGame.pin_status == 36);
		missThrice(d);
		// LEFT moves the answer to Yes before OK; OK alone answered No above.
		d.key(KeyEvent.KEYCODE_DPAD_LEFT);
		d.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(untilMatch(d, 12, 10000));
		assertEquals(3, CGame.s_curChallengeCredit);
		assertEquals(0, CGame.s_curChallengeSet);
	}

	private static void missThrice(Device d) throws Exception {
		// credits counts down 2, 1, 0, the value expected after each miss starting from 3.
		for (int credits = 2; credits >= 0; credits--) {
			roll(d, true, false);
			assertEquals(58, CGame.bowling_scoreBarStr);
			assertEquals(credits, CGame.s_curChallengeCredit);
		}
		assertTrue(untilMatch(d, 9, 20000));
		assertEquals(3, CGame.s_challengeMedal);
		d.key(KeyEvent.KEYCODE_DPAD_CENTER);
		// The question appears some frames after OK; at most 300 frames are drawn while waiting.
		for (int i = 0; i < 300 && CGame.s_confirmTextID != 114; i++) {
			d.frame();
		}
		assertEquals(114, CGame.s_confirmTextID);
	}
}
