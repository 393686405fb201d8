/*
 * Checks CGame's static rules directly, without driving any frames: the save record round trip,
 * the angle and sort helpers, one pin-to-pin collision, string replacement, and how a confirmed
 * tap is used up. CGame keeps its state in statics that every test in the process shares, so each
 * test first sets the fields it reads. setUp hands the wrapper an application context before any
 * test runs.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of CGame that hold without a running game: saving, angles, pin hits, sorting, texts, taps. */
@RunWith(RobolectricTestRunner.class)
public class CGameRulesTest {
	@Before
	public void setUp() {
		// The Robolectric application becomes the wrapper's context, so calls below that reach the
		// wrapper have one.
		com_solsatra_android_wrapper_Utils.setContext(RuntimeEnvironment.getApplication());
	}

	/** No record gives the defaults; a saved record loaded again gives back the same progress. */
	@Test
	public void recordSavedAndLoadedKeepsProgress() {
		CGame.s_unlock_player_flag = 0;
		CGame.s_recentScores[0] = 123;
		// The load overwrites the 0 and 123 set just before with the default values, flag 3 and
		// recent score -1, which shows the defaults were written and not left alone.
		CGame.saveLoadRecord(false);
		assertEquals(3, CGame.s_unlock_player_flag);
		assertEquals(-1, CGame.s_recentScores[0]);

		CGame.s_savedLanguage = 4;
		CGame.s_highScoreNames[0] = "ANNA  ";
		CGame.s_highScores[0] = 287;
		CGame.s_unlock_city_flags[3] = 5;
		CGame.s_unlock_bonus_flag = 1 << 20;
		CGame.s_recentScores[9] = 250;
		CGame.s_mc_name = "BOB   ";
		CGame.s_replay_option = 1;
		// The record is written with these values. Each field is then set to something else, so
		// only the load below can bring the saved value back.
		CGame.saveLoadRecord(true);

		CGame.s_savedLanguage = -1;
		CGame.s_highScoreNames[0] = "------";
		CGame.s_highScores[0] = -1;
		CGame.s_unlock_city_flags[3] = 0;
		CGame.s_unlock_bonus_flag = 0;
		CGame.s_recentScores[9] = -1;
		CGame.s_mc_name = "      ";
		CGame.s_replay_option = 0;
		CGame.saveLoadRecord(false);

		assertEquals(4, CGame.s_savedLanguage);
		assertEquals("ANNA  ", CGame.s_highScoreNames[0]);
		assertEquals(287, CGame.s_highScores[0]);
		assertEquals(5, CGame.s_unlock_city_flags[3]);
		assertEquals(1 << 20, CGame.s_unlock_bonus_flag);
		assertEquals(250, CGame.s_recentScores[9]);
		assertEquals("BOB   ", CGame.s_mc_name);
		assertEquals(1, CGame.s_replay_option);
	}

	/** Angles are 0..255 per turn in every quadrant; the sort is ascending. */
	@Test
	public void atanOverQuadrantsAndSort() {
		// math_atan needs the tables that math_init reads from /0.pak.
		assertTrue(CGame.math_init("/0.pak"));
		// Each row is {x, y, expected angle} on a 256-step turn, so axes and diagonals step by 32.
		// (100, 57) lies at about 29.7 degrees, which is 21.1 steps and gives 21. (-57, -100) lies
		// at about 240.3 degrees, which is 170.9 steps and gives 170, so the fraction is dropped.
		int[][] cases = {{1, 0, 0}, {1, 1, 32}, {0, 1, 64}, {-1, 1, 96}, {-1, 0, 128},
				{-1, -1, 160}, {0, -1, 192}, {1, -1, 224}, {100, 57, 21}, {-57, -100, 170}};
		for (int[] c : cases)
			assertEquals("atan(" + c[0] + "," + c[1] + ")", c[2], CGame.math_atan(c[0], c[1]));

		int[] list = {5, -3, 9, 0, 5, 1, -3};
		// The first length entries are sorted in place. Both duplicates, the two 5s and the two
		// -3s, must survive.
		CGame.math_quickSort(list, list.length);
		assertArrayEquals(new int[]{-3, -3, 0, 1, 5, 5, 9}, list);
	}

	/**
	 * Pin 1 slides down the lane into pin 2 standing just behind it: pin 2 takes the push and
	 * leaves faster than pin 1 came, and pin 1 goes on more slowly.
	 */
	@Test
	public void pinHitsThePinBehindIt() {
		assertTrue(CGame.math_init("/0.pak"));
		CGame.bowling_initCore();
		// pin_pos and pin_speed hold three ints per pin, so index pin * 3 + 1 is the same
		// component for each pin. Pin 2 is placed 300 further than pin 1's I2F(1790) in that
		// component.
		CGame.pin_pos[1 * 3 + 1] = CGame.I2F(1790);
		CGame.pin_speed[1 * 3 + 1] = 600;
		CGame.pin_pos[2 * 3 + 1] = CGame.I2F(1790) + 300;
		// Only pin 1 is checked. The call returns true when it found the hit and passed speed on
		// to pin 2.
		assertTrue(CGame.bowling_checkCollision(1));
		int pin1 = CGame.pin_speed[1 * 3 + 1], pin2 = CGame.pin_speed[2 * 3 + 1];
		assertTrue("pin 2 speed " + pin2, pin2 > 600);
		assertTrue("pin 1 speed " + pin1, pin1 > 0 && pin1 < pin2);
	}

	@Test
	public void replaceStringReplacesEveryOccurrence() {
		// Both occurrences are replaced. A pattern at the end with an empty replacement drops the
		// tail. Text with no match comes back unchanged.
		assertEquals("Bob beat Bob!", CGame.replaceString("XXXX beat XXXX!", "XXXX", "Bob"));
		assertEquals("About", CGame.replaceString("About|AAAA", "|AAAA", ""));
		assertEquals("none", CGame.replaceString("none", "XXXX", "Bob"));
	}

	/** A confirmed tap is consumed, yet the OK key can still confirm the same menu item. */
	@Test
	public void pointerResetConsumesTapButKeyboardStillConfirms() {
		CGame.s_replay_option = 0;
		CGame.pointerReleased = true;
		CGame.pointerX = 100;
		CGame.pointerY = 100;
		// The menu item is unchanged since the last frame, and a release at (100, 100) is pending.
		// Under these conditions ConfirmMenu toggles s_replay_option from 0 to 1.
		CGame.s_prevMenuItem = CGame.s_curMenuItem;
		assertTrue(CGame.ConfirmMenu(53));
		assertEquals(1, CGame.s_replay_option);
		// Confirming resets the pointer. The same release is then not seen again, even by a box
		// covering the whole 854 by 480 screen.
		assertTrue(CGame.isPointerReset());
		assertFalse(CGame.isPointerReleased(0, 0, 854, 480));

		// The OK key selects the item as NavigateScrollMenu does.
		CGame.s_prevMenuItem = CGame.s_curMenuItem;
		// A second confirm with no tap pending still toggles the option, this time back to 0.
		assertTrue(CGame.ConfirmMenu(53));
		assertEquals(0, CGame.s_replay_option);
	}
}
