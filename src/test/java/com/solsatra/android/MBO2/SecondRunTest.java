/*
 * Uses two launches: the first picks a language by tap and closes its Device, and the second,
 * built with true, must find that choice already saved.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecondRunTest {
	/** A language chosen by a tap on the first run is saved; the next launch goes to the legal text without asking. */
	@Test
	public void secondRunSkipsLanguage() {
		Device d = new Device();
		assertTrue(d.until(90, 15000));
		// The second row (logical 284, 100).
		d.tap(426, 150);
		assertEquals("legal text", 11, CGame.s_gameState);
		d.close();

		d = new Device(true);
		assertTrue("no language choice", d.until(11, 15000));
		// Index 1 is the second row tapped above.
		assertEquals(1, CGame.s_curLanguage);
	}
}
