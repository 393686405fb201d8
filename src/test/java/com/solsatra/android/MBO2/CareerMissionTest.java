/*
 * Plays the first career mission end to end and checks what survives a relaunch. press, playMatch,
 * newCareer and relaunchCareer are shared with CareerEndTest. newCareer launches the game and
 * creates the character. playMatch reads CGame's power bar and aim statics each frame and presses
 * OK at the right moment. relaunchCareer closes the activity and starts one with reset statics.
 * The test then spends experience at Home, picks a ball, relaunches, and resets the career from
 * Options.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Career: the first mission played and completed, its board, unlocks and experience, then the
 * app closed and started again: the map shows the next mission and the city it unlocked.
 */
@RunWith(RobolectricTestRunner.class)
public class CareerMissionTest {

	/** A press seen on the next frame, without the trailing frames of Device.key. */
	static void press(Device d, int code) {
		// Unlike Device.key, this skips both the 300 ms wait and the trailing frames, so several
		// presses fit into one match state, as the codes need.
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		d.frame();
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		d.frame();
	}

	/**
	 * Plays the match as a user watching the bars: OK when the power bar is in its perfect band
	 * and when the aim arrow points straight; OK now and then on every other screen. Ends when
	 * the game leaves the match (state 7) for another state than 6 or 7.
	 */
	static final int[] AIMS = {30, 34, 28, 36, 32, 16, 48, 8, 56, 24};
	/**
	 * The aim is taken from AIMS at index (game_currentShot & 1) * 5 + game_currentFrame % 5. For
	 * example, shot 1 in frame 7 uses AIMS[7] = 8.
	 */
	static void playMatch(Device d) {
		// The cap of 20000 iterations ends the loop even if the game never leaves states 6, 7 or
		// 50.
		for (int i = 0; i < 20000 && (CGame.s_gameState == 6 || CGame.s_gameState == 7 || CGame.s_gameState == 50); i++) {
			int ms = CGame.s_match_state;
			// While the tutorial is up, only every 20th iteration presses OK; the others fall
			// through to a plain frame.
			boolean tutorial = CGame.s_haveShowTutorial == 0 && CGame.s_tmp3 == -1;
			if (tutorial) {
				if (i % 20 == 0) {
					press(d, 23);
					continue;
				}
			} else if (CGame.s_gameState == 7 && ms == 3 && CGame.s_tmp_step == 0) {
				// s_powerBarSpeed >> 8 is added as the step the press lands on. For example, value
				// 900 with speed 2560 gives 910.
				int power = CGame.s_powerBarValue + (CGame.s_powerBarSpeed >> 8);
				if (power > DBowling.k_powerbar_perfectValue_low && power < DBowling.k_powerbar_perfectValue_high) {
					press(d, 23);
					continue;
				}
			} else if (CGame.s_gameState == 7 && ms == 4 && CGame.s_tmp_step == 0) {
				// Aims around the middle, another one each ball (both balls of the first frames
				// give strikes and a spare).
				int aim = AIMS[(CGame.game_currentShot & 1) * 5 + CGame.game_currentFrame % 5];
				// OK is pressed when value plus speed lies within half a step of the aim. For
				// example, aim 32 with speed 4 accepts a sum from 30 to 34.
				if (Math.abs(CGame.interpolationValue + CGame.interpolationSpeed - aim) * 2 <= Math.abs(CGame.interpolationSpeed)) {

					press(d, 23);
					continue;
				}
			} else if (CGame.s_gameState != 50 && i % 20 == 0 && ms != 6 && ms != 7) {
				press(d, 23);
				continue;
			}
			d.frame();
		}
	}

	/** From launch: Career on the main menu, the character DAY typed and confirmed: the map. */
	static Device newCareer() {
		Device d = new Device();
		d.toMainMenu();
		// DOWN and OK open creation, and D, A, Y type the name. OK, LEFT and OK then end on the
		// map, which the assertion checks.
		d.key(20);
		d.key(23);
		assertEquals(101, CGame.s_gameState);
		d.key(32); // D
		d.key(29); // A
		d.key(53); // Y
		d.key(23);
		d.key(21);
		d.key(23);
		assertEquals(105, CGame.s_gameState);
		return d;
	}

	/** The app closed and started again, then Career on the main menu. */
	static Device relaunchCareer(Device d) {
		d.close();
		// new Device(true) resets CGame's statics before launching, so only what the game saved is
		// read back.
		d = new Device(true);
		d.toMainMenu();
		d.key(20);
		d.key(23);
		return d;
	}

	@Test
	public void missionCompletedAndKeptAfterRestart() throws Exception {
		Device d = newCareer();
		// The new-mission dialog and message, then the map on the mission's city.
		for (int i = 0; i < 10 && CGame.s_tmp_step != 0; i++) {
			d.key(23);
		}
		assertEquals(0, CGame.s_curMission);
		assertEquals(1, CGame.s_curCity);
		// Mode 2 of city 1 stays locked until the first mission is done.
		assertTrue(CGame.isCityMenuItemLocked(1, 2));
		// The city menu opens on the mission's mode (single game); its match needs 50 points.
		d.key(23);
		d.waitMs(1000);
		d.key(23);
		playMatch(d);
		assertTrue(CGame.scoreTotal[0] >= 50);
		assertEquals(105, CGame.s_gameState);
		assertEquals(5, CGame.s_tmp_step);
		d.key(23);
		// One unlock screen per unlock: the next mission's mode (challenge in city 1), bonus 4,
		// and any bonus the match earned (a turkey...).
		int unlocks = 0;
		// Counts the unlock screens (step 6), capped at 8. At least two are expected.
		for (; unlocks < 8 && CGame.s_tmp_step == 6; unlocks++) {
			d.key(23);
		}
		assertTrue(unlocks >= 2);
		assertEquals(9, CGame.s_tmp_step);
		d.key(23);
		assertEquals(1, CGame.s_curMission);
		assertEquals(50, CGame.s_mc_free_exp);
		assertTrue(!CGame.isCityMenuItemLocked(1, 2));
		assertTrue((CGame.s_unlock_bonus_flag & 1 << 4) != 0);

		d = relaunchCareer(d);
		assertEquals(105, CGame.s_gameState);
		assertEquals(1, CGame.s_curMission);
		assertEquals(50, CGame.s_mc_free_exp);
		assertTrue(!CGame.isCityMenuItemLocked(1, 2));
		assertEquals("DAY", CGame.s_mc_name.trim());
		for (int i = 0; i < 10 && CGame.s_tmp_step != 0; i++) {
			d.key(23);
		}

		// Home: spend the points on spin and save, then choose another ball.
		d.key(21);
		d.waitMs(1000);
		assertEquals(0, CGame.s_curCity);
		d.key(23);
		d.waitMs(1000);
		d.key(23);
		assertEquals(12, CGame.s_tmp_step);
		assertEquals(0, CGame.s_homeState);
		// KEYCODE_MENU brackets the moves that spend points. spent is whatever the free experience
		// lost from its 50, and all of it must have gone to spin.
		d.key(82);
		d.key(20);
		d.key(22);
		d.key(22);
		d.key(82);
		int spent = 50 - CGame.s_mc_free_exp;
		assertTrue(spent > 0);
		assertEquals(spent, CGame.s_mc_spin_exp);
		d.key(22);
		d.key(22);
		d.key(22);
		// Three RIGHT presses from the spin page reach home state 3, where OK, RIGHT and OK choose
		// a ball other than 0.
		assertEquals(3, CGame.s_homeState);
		d.key(23);
		d.key(22);
		d.key(23);
		int ball = CGame.s_home_ball_current_ball;
		assertTrue(ball != 0);
		d.back();
		assertEquals(0, CGame.s_tmp_step);

		d = relaunchCareer(d);
		// Both the spin experience and the chosen ball must come back from the saved record.
		assertEquals(spent, CGame.s_mc_spin_exp);
		assertEquals(ball, CGame.s_home_ball_current_ball);

		// Options, "Reset game", yes: the career starts again with a new character.
		d.back();
		assertEquals(3, CGame.s_gameState);
		// Six DOWN presses and OK open state 16. Three DOWN presses and OK then pick the reset,
		// and LEFT and OK confirm it.
		for (int i = 0; i < 6; i++) {
			d.key(20);
		}
		d.key(23);
		assertEquals(16, CGame.s_gameState);
		for (int i = 0; i < 3; i++) {
			d.key(20);
		}
		d.key(23);
		d.key(21);
		d.key(23);
		assertEquals(0, CGame.s_curMission);
		assertEquals(0, CGame.s_haveEditedMC);
	}
}
