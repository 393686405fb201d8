package com.solsatra.android.MBO2;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	/** From launch with no save: language choice, then legal text and loading to the splash, then the menu. */
	@Test
	public void launchReachesMainMenu() {
		Device d = new Device();
		assertTrue("language selection", d.until(90, 15000));
		d.key(23);
		assertTrue("splash", d.until(2, 15000));
		// The music credits slide in and out before the splash takes a key.
		d.waitMs(8000);
		d.key(23);
		assertTrue("main menu", d.until(3, 3000));
	}
}
