/*
 * Checks only the first-launch path: the language screen must appear within 15 s, and toMainMenu
 * drives the rest.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * From launch with no save: language choice (90), then legal text and loading to the splash
	 * (2), then a key after its music credits reaches the main menu (3).
	 */
	@Test
	public void launchReachesMainMenu() {
		Device d = new Device();
		assertTrue("language selection", d.until(90, 15000));
		d.toMainMenu();
	}
}
