/*
 * Drives a launched game through Device to create the career character. DOWN and OK on the main
 * menu open creation (state 101), and BACK returns to the menu (3). Keys and taps then pick the
 * portrait, type the name and confirm onto the map (105). The tap coordinates depend on the layout
 * the game draws at the device's screen size.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Career: creating the main character, by keys and by touch, then the world map. */
@RunWith(RobolectricTestRunner.class)
public class CareerCreateTest {

	@Test
	public void characterCreatedByKeysAndKeypad() {
		Device d = new Device();
		d.toMainMenu();
		// KEYCODE_DPAD_DOWN moves to Career and KEYCODE_DPAD_CENTER opens it.
		d.key(20);
		d.key(23);
		assertEquals(101, CGame.s_gameState);
		d.back();
		assertEquals(3, CGame.s_gameState);
		d.key(20);
		d.key(23);
		assertEquals(101, CGame.s_gameState);
		// RIGHT picks the other character, a tap on the first portrait picks it back.
		d.key(22);
		assertEquals(1, CGame.s_mc_id);
		d.tap(190, 165);
		assertEquals(0, CGame.s_mc_id);
		d.key(30); // B
		d.key(43); // O
		// The middle soft key opens the keypad; a tap on "D" adds it.
		d.tap(418, 455);
		d.tap(684, 81);
		assertEquals("BOD", CGame.s_mc_name_tmp.trim());
		// "Next", then "Yes" (a first tap selects it, a second confirms).
		d.tap(52, 450);
		// "Next" brings up a confirmation; the test checks only which confirm text is shown.
		assertEquals(44, CGame.s_confirmTextID);
		d.tap(276, 219);
		d.tap(276, 219);
		assertEquals(105, CGame.s_gameState);
		assertEquals("BOD", CGame.s_mc_name.trim());
		assertEquals(1, CGame.s_haveEditedMC);
		// A new character starts at mission 0 with spin level 1 and no free experience.
		assertEquals(0, CGame.s_curMission);
		assertEquals(1, CGame.s_mc_spin_level);
		assertEquals(0, CGame.s_mc_free_exp);
		// The new mission's dialog and message come first (steps 2 and 3).
		assertEquals(2, CGame.s_tmp_step);
	}
}
