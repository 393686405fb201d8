/*
 * Walks the main menu, state 3, to each sub-screen and back, using keys (20 down, 19 up, 23 OK, 21
 * left) and taps at display pixels equal to logical points times 1.5. The current state and sound
 * ID are checked after each step.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenusTest {
	/** Screen pixels of main menu row i (logical rows 90, 144, 198, 252; scale 1.5). */
	static void tapRow(Device d, int i) {
		// Rows are 54 logical points apart and the list scrolls, so the first visible index is
		// subtracted: row 7 with item 4 first gives y 135 + 81 * 3 = 378, which is logical 252.
		d.tap(426, 135 + 81 * (i - CGame.s_scrollMenuFirstItemIndex));
	}

	/**
	 * The main menu by keys and taps: high scores, help and its pages, about with the version,
	 * more games, each with BACK; the title music gives way to the click; BACK on the menu goes home.
	 */
	@Test
	public void mainMenuReachesEachScreenAndBack() {
		Device d = new Device();
		d.toMainMenu();
		javax_microedition_media_PlayerImpl title = (javax_microedition_media_PlayerImpl) CGame.m_sound;
		assertEquals(8, CGame.m_currentSoundID);
		assertTrue("title music plays", title.m_player.isPlaying());

		for (int i = 0; i < 5; i++) {
			d.key(20);
		}
		d.key(23);
		assertEquals("high scores", 26, CGame.s_gameState);
		assertEquals("click replaces the title music", 7, CGame.m_currentSoundID);
		assertEquals(javax_microedition_media_PlayerImpl.CLOSED, title.getState());
		d.back();
		assertEquals(3, CGame.s_gameState);
		assertEquals("title music again", 8, CGame.m_currentSoundID);

		// The scroll arrows by taps, then a tap on the Help row opens it.
		for (int i = 0; i < 7; i++) {
			// Each tap on the lower scroll arrow moves the cursor one item down, so seven taps
			// reach item 7.
			d.tap(426, 440);
		}
		assertEquals(7, CGame.s_curMenuItem);
		// Tapping the upper arrow and then the lower one leaves the cursor on 7 again, and tapRow
		// uses the scroll offset as it then stands.
		d.tap(426, 74);
		d.tap(426, 440);
		tapRow(d, 7);
		d.frames(2);
		assertEquals("help", 17, CGame.s_gameState);
		d.tap(823, 240);
		assertEquals("next page by the arrow", 1, CGame.s_curMenuItem);
		// Left from page 1 goes to page 0 and then wraps to page 3.
		d.key(21);
		d.key(21);
		assertEquals("pages wrap", 3, CGame.s_curMenuItem);
		d.back();
		assertEquals(3, CGame.s_gameState);

		d.key(19);
		d.key(23);
		assertEquals("about", 18, CGame.s_gameState);
		String version = GloftMBO2.s_midlet.getAppProperty("MIDlet-Version");
		assertTrue(CGame.s_menuTexts[1].contains(version) && !CGame.s_menuTexts[1].contains("XXXX"));
		d.back();
		assertEquals(3, CGame.s_gameState);

		d.key(20);
		d.key(20);
		d.key(23);
		assertEquals("more games", 15, CGame.s_gameState);
		d.back();
		assertEquals(3, CGame.s_gameState);

		// Earlier started activities are cleared so that the intent read below is the one the last
		// BACK sends.
		shadowOf(d.activity).clearNextStartedActivities();
		d.back();
		Intent home = shadowOf(d.activity).getNextStartedActivity();
		assertTrue("home screen", home != null && home.hasCategory(Intent.CATEGORY_HOME));
		assertNull("music stopped", CGame.m_sound);
		assertFalse(d.activity.isFinishing());
	}
}
