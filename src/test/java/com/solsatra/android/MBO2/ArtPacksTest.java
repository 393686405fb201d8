/*
 * Robolectric test with native graphics that runs the game's three loaders in order: logo data,
 * global data, then a game in city 1, room 0. Each loader runs through load, which calls it until
 * it returns true and fails if a call leaves the loading counters unchanged. The test then checks
 * that every kept sprite exists with at least the expected number of animations and that all its
 * frames paint, and that room images reach a minimum size. Finally it checks that the main font
 * draws text of the measured width, in a different ink for each palette.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The generated sprite packs go through the game's own loaders and draw. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtPacksTest {
	/** Animations DActionID declares per sprite slot (-1: slot not kept after loading). */
	static final int[] ANIMS = {18, 5, 1, 5, 14, 3, 29, 11, 1, 5, 7, 4, 8, 7, 17, 6, 1, 1, 3, 8, -1,
			3, 3, 3, 3, 3, 3, 1, 1, 1, 46, 1, 7, 20, 57, 10, 5};

	/** Calls a loader until it reports done; every call must move its step on (a step that throws does not). */
	static void load(String name, Callable<Boolean> loader) throws Exception {
		// The limit of 200 calls makes a loader that never finishes fail instead of hanging the
		// test.
		for (int i = 0; i < 200; i++) {
			// Packs the three counters into one number, e.g. state 2, resource 5 and menu step 3
			// give 20503, so a change in any of them, each below 100, counts as progress.
			int step = CGame.s_loadingState * 10000 + CGame.s_loadingResID * 100 + CGame.s_loadMenuStep;
			if (loader.call())
				return;
			assertTrue(name + " step " + CGame.s_loadingState + " failed",
					step != CGame.s_loadingState * 10000 + CGame.s_loadingResID * 100 + CGame.s_loadMenuStep);
		}
		throw new AssertionError(name + " never finished");
	}

	@Test
	public void loadersTakeEverySpriteAndItsAnimationsDraw() throws Exception {
		// The asset and file helpers need a Context before any loader runs.
		com_solsatra_android_wrapper_Utils.setContext(RuntimeEnvironment.getApplication());
		CGame game = new CGame();
		// Each loader starts from state 0, so the counter is reset before every one.
		CGame.s_loadingState = 0;
		load("loadDataBehindLogo", game::loadDataBehindLogo);
		CGame.s_loadingState = 0;
		load("loadGlobalData", game::loadGlobalData);
		CGame.s_curCity = 1;
		CGame.s_curRoomID = 0;
		CGame.s_loadingState = 0;
		load("loadGame", CGame::loadGame);

		javax_microedition_lcdui_Image img = javax_microedition_lcdui_Image.createImage(200, 200);
		javax_microedition_lcdui_Graphics g = img.getGraphics();
		// Slots 0 to 5 are checked only when their bit in the first room mask is set; e.g. mask 5
		// keeps slots 0 and 2.
		for (int slot = 0; slot < ANIMS.length; slot++) {
			// room actors load only when the room's mask names them
			if (ANIMS[slot] < 0 || slot < 6 && (CGame.s_roomUsedActorFlags[0] & 1 << slot) == 0)
				continue;
			ASprite s = CGame.s_sprites[slot];
			assertNotNull("sprite " + slot, s);
			assertTrue("anims of sprite " + slot, s._anims_naf.length >= ANIMS[slot]);
			// Paints at (100, 100) in the 200 by 200 image, so each frame has room on every side.
			for (int a = 0; a < ANIMS[slot]; a++)
				for (int f = 0; f < s.GetAFrames(a); f++)
					s.PaintAFrame(g, a, f, 100, 100, 0, 0, 0);
		}
		assertNotNull(CGame.s_rgbDirLine);
		for (javax_microedition_lcdui_Image room : CGame.s_roomImages)
			assertTrue(room.getWidth() >= 320 && room.getHeight() >= 56);

		// Text in the main font covers the width UpdateStringSize reports, in its own ink for each palette.
		ASprite font = CGame.s_fontMain;
		String text = "Hello, World! 0123 \u00c0\u00e9";
		font.UpdateStringSize(text);
		Set<Integer> inks = new HashSet<>();
		for (int pal = 0; pal < 3; pal++) {
			img = javax_microedition_lcdui_Image.createImage(300, 40);
			g = img.getGraphics();
			// On the grey background, any pixel that is not 0xFF808080 was touched by the text.
			g.setColor(0x808080);
			g.fillRect(0, 0, 300, 40);
			font.SetCurrentPalette(pal);
			font.DrawString(g, text, 10, 10, 0);
			int left = 300, right = -1;
			for (int x = 0; x < 300; x++)
				for (int y = 0; y < 40; y++)
					if (img.m_bitmap.getPixel(x, y) != 0xFF808080) {
						// Black pixels widen the bounds but are left out of inks, so only the
						// other colours must differ between palettes.
						if (img.m_bitmap.getPixel(x, y) != 0xFF000000)
							inks.add(img.m_bitmap.getPixel(x, y));
						left = Math.min(left, x);
						right = Math.max(right, x);
					}
			// Allows one pixel either way for the left edge at x=10, and two pixels for the width
			// compared with _text_w.
			assertEquals(10, left, 1);
			assertEquals(ASprite._text_w, right - left + 1, 2);
		}
		assertEquals("one ink per palette", 3, inks.size());
	}
}
