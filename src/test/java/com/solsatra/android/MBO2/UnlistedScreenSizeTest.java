/*
 * Launches on a 1024x600 landscape mdpi screen, a size the detection does not list, and checks
 * that drawing and touches still use unscaled logical points.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land-mdpi-1024x600")
public class UnlistedScreenSizeTest {
	/**
	 * A screen size that AndroidDetection does not list keeps DScreen's own 480x320 layout in the
	 * top-left corner: help's right arrow stands at x 460 and a tap on it turns the page.
	 */
	@Test
	public void launchKeepsDefaultLayout() {
		Device d = new Device();
		assertTrue("language selection", d.until(90, 15000));
		d.toMainMenu();
		assertEquals(AndroidDetection.ScreenSize_UNKNOWN, AndroidDetection.ScreenSize);
		// Seven DOWN presses select Help, row 7 of the main menu.
		for (int i = 0; i < 7; i++) {
			d.key(20);
		}
		d.key(23);
		assertEquals("help", 17, CGame.s_gameState);
		// The tap uses the logical point itself, since no 1.5 scale applies here.
		d.tap(460, 160);
		assertEquals("next page by the arrow", 1, CGame.s_curMenuItem);
	}
}
