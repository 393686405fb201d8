/*
 * Plays a whole career through the keys a user would press, from a new character to its end. The
 * helpers reuse CareerMissionTest's frame loop: type and okToMap send single presses. codedMatch
 * watches CGame's statics to enter the game's codes once the ball is up, then waits for the map
 * (state 105). The test checks what was unlocked, walks Home's pages, plays each mission with
 * codes, and relaunches to see the finished career kept.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Career: bonuses won by play outside a mission (map step 10), the bonus and statistics pages
 * of Home, every mission completed in turn (each match won with the game's own code), and the
 * career's end, kept after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class CareerEndTest {

	/** Key presses seen on the next frame (Android's STAR and digit keys; Canvas makes them J2ME's). */
	static void type(Device d, int... codes) {
		for (int code : codes) {
			CareerMissionTest.press(d, code);
		}
	}

	/** OK until the map is at step 0 again (boards, dialogs, unlocks, messages) or at the end (8). */
	static void okToMap(Device d) {
		// The cap of 200 presses stops a stuck screen from looping forever; the assertion that
		// follows then fails instead.
		for (int i = 0; i < 200 && CGame.s_tmp_step != 0 && CGame.s_tmp_step != 8; i++) {
			CareerMissionTest.press(d, 23);
			d.frames(10);
		}
	}

	/**
	 * A career match: OK now and then until the ball is up, then the game's own codes: STAR 0 STAR 0
	 * (+5000 money) when money is asked, and STAR STAR 7 9 (a 300 win, or three credits left in a
	 * challenge). Ends back on the map.
	 */
	static void codedMatch(Device d, boolean money) {
		// The codes are typed only once per match. Later iterations press OK every 20th time and
		// otherwise draw a frame.
		boolean coded = false;
		for (int i = 0; i < 20000 && CGame.s_gameState != 105; i++) {
			if (CGame.s_gameState == 7 && CGame.s_match_state == 2 && !coded) {
				if (money) {
					// Android KEYCODE_STAR, KEYCODE_0, KEYCODE_STAR, KEYCODE_0.
					type(d, 17, 7, 17, 7);
				}
				// Android KEYCODE_STAR, KEYCODE_STAR, KEYCODE_7, KEYCODE_9.
				type(d, 17, 17, 14, 16);
				coded = true;
			} else if (i % 20 == 0) {
				CareerMissionTest.press(d, 23);
			} else {
				d.frame();
			}
		}
	}

	@Test
	public void bonusesMissionsAndCareerEnd() {
		Device d = CareerMissionTest.newCareer();
		okToMap(d);

		// Mission 0 by play (5 frames, so under 200), again if it stays under its 50.
		for (int i = 0; i < 3 && CGame.s_curMission == 0; i++) {
			d.key(23);
			d.waitMs(1000);
			d.key(23);
			CareerMissionTest.playMatch(d);
			okToMap(d);
		}
		assertEquals(1, CGame.s_curMission);
		// Bits 0 and 1 of the bonus flags stay clear until the coded 300 below.
		assertEquals(0, CGame.s_unlock_bonus_flag & 3);

		// City 1's single game is no longer the mission: a 300 there unlocks bonuses 0 (200) and
		// 1 (300) on the map, one screen each.
		d.key(23);
		d.waitMs(1000);
		d.key(21); // over the locked battle
		assertEquals(0, CGame.s_city_menu_index);
		d.key(23);
		codedMatch(d, false);
		assertEquals(300, CGame.scoreTotal[0]);
		assertEquals(10, CGame.s_tmp_step);
		// The first OK moves from the first unlock screen to the second, which is still step 10.
		// The second OK returns to the map.
		d.key(23);
		assertEquals(10, CGame.s_tmp_step);
		d.key(23);
		assertEquals(0, CGame.s_tmp_step);
		assertEquals(3, CGame.s_unlock_bonus_flag & 3);
		assertEquals(1, CGame.s_curMission);

		// Home: the bonus page, then the statistics page with the 300 game.
		d.key(21);
		d.waitMs(1000);
		d.key(23);
		d.waitMs(1000);
		d.key(22);
		d.key(23);
		assertEquals(12, CGame.s_tmp_step);
		assertEquals(1, CGame.s_homeState);
		d.key(20);
		assertEquals(1, CGame.s_currentItem);
		d.key(22);
		assertEquals(2, CGame.s_homeState);
		assertEquals("1", CGame.s_home_chart_result[4]);
		d.back();
		assertEquals(0, CGame.s_tmp_step);
		d.key(22);
		d.waitMs(1000);

		// Missions 1 to 17, each played in its city and mode; mission 8 also asks for 3000 money.
		for (int m = 1; m < 18; m++) {
			assertEquals(m, CGame.s_curMission);
			// The cursor stays where it was; RIGHT goes on to the new city (home lies between 3 and 4).
			for (int i = 0; i < 2 && CGame.s_curCity != m / 3 + 1; i++) {
				d.key(22);
				d.waitMs(1000);
			}
			assertEquals(m / 3 + 1, CGame.s_curCity);
			d.key(23);
			d.waitMs(1000);
			d.key(23);
			// Only mission 8 also asks for money, so only it gets the +5000 code.
			codedMatch(d, m == 8);
			assertEquals("mission " + m, 5, CGame.s_tmp_step);
			okToMap(d);
		}
		assertEquals(18, CGame.s_curMission);
		// "Career finished", then the "more games" prompt; back from there to the map.
		assertEquals(8, CGame.s_tmp_step);
		d.key(23);
		assertEquals(20, CGame.s_tmp_step);
		d.key(23);
		assertEquals(15, CGame.s_gameState);
		d.back();
		assertEquals(105, CGame.s_gameState);
		assertEquals(0, CGame.s_tmp_step);

		// The relaunch resets the statics, so these values come back from the saved record.
		d = CareerMissionTest.relaunchCareer(d);
		assertEquals(105, CGame.s_gameState);
		assertEquals(18, CGame.s_curMission);
		assertEquals(0, CGame.s_tmp_step);
		assertEquals("DAY", CGame.s_mc_name.trim());
	}
}
