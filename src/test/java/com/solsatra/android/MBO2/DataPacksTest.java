/*
 * Loads the packaged data through CGame's own loaders and checks the results: math tables, the
 * global career data read in steps, each language's text blocks, and sounds and video sequences.
 * The tests run in a Robolectric application whose context goes to the wrapper first. Several
 * depend on statics set before a load, such as s_curLanguage set before LoadTextBlock.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The generated data and text packs go through the game's own loaders. */
@RunWith(RobolectricTestRunner.class)
public class DataPacksTest {
	@Before
	public void setUp() {
		com_solsatra_android_wrapper_Utils.setContext(RuntimeEnvironment.getApplication());
	}

	/** cos/sin are 64-scaled over 256 angles, atan inverts them, sqrt is right to a percent. */
	@Test
	public void mathTablesGiveTrigAndRoots() {
		assertTrue(CGame.math_init("/0.pak"));
		for (int a = 0; a < 256; a++) {
			double r = a * Math.PI / 128;
			// Angle a out of 256 is a * pi / 128 radians. The tables store 64 times the value, so
			// cos 0 is 64, and the tolerance of 1 allows for rounding.
			assertEquals("cos " + a, 64 * Math.cos(r), CGame.math_cos(a), 1);
			assertEquals("sin " + a, 64 * Math.sin(r), CGame.math_sin(a), 1);
			// atan of a point 1000 units out at angle a must come back within 1 of a. Adding 1 and
			// masking to 8 bits makes 255 and 0 neighbours: a = 0 with back = 255 gives (255 - 0 +
			// 1) & 0xFF = 0.
			int back = CGame.math_atan((int) Math.round(1000 * Math.cos(r)), (int) Math.round(1000 * Math.sin(r)));
			assertTrue("atan " + a + " gave " + back, ((back - a + 1) & 0xFF) <= 2);
		}
		// Angle 32 is 45 degrees, whose tan of 1 scales to 64.
		assertEquals(64, CGame.math_tan(32));
		// The tolerance is 1 plus one percent. For example, 123456789 has a root near 11111 and
		// may be off by up to about 112.
		for (int x : new int[]{0, 1, 100, 2500, 10000, 65536, 1000000, 123456789})
			assertEquals("sqrt " + x, Math.sqrt(x), CGame.math_sqrt(x), 1 + Math.sqrt(x) / 100);
	}

	/** Steps 1-8 read 9.pak; its records let the career run through every mission and dialog. */
	@Test
	public void globalDataGivesPlayableCareer() {
		CGame game = new CGame();
		// Loading starts at step 1, and each call must advance exactly one step, through to 9.
		CGame.s_loadingState = 1;
		while (CGame.s_loadingState <= 8) {
			int step = CGame.s_loadingState;
			game.loadGlobalData();
			assertEquals("step " + step, step + 1, CGame.s_loadingState);
		}
		assertEquals(6, CGame.s_player_num);
		assertEquals(16, CGame.s_home_bonus_item_number);
		assertEquals(7, CGame.s_city_num);
		assertEquals(18, CGame.s_missionNum);
		assertEquals(5, CGame.s_roomNum);
		assertEquals(71, CGame.s_cityDatas[0]);
		CGame.s_curLanguage = 0;
		String[] menu = CGame.LoadTextBlock(1), level = CGame.LoadTextBlock(2);

		// The default unlocks come first, then each mission's unlocks are added in order. Every
		// mission must therefore be open with only the unlocks of the missions before it.
		CGame.unlock_setRecordDefaultValue();
		for (int m = 0; m < CGame.s_missionNum; m++) {
			int city = CGame.getMissionData(m, 1), mode = CGame.getMissionData(m, 2);
			assertFalse("mission " + m + " locked", CGame.isCityMenuItemLocked(city, mode));
			if (mode == 2)
				assertEquals(CGame.s_cityDatas[city * 11 + 10], CGame.getMissionData(m, 3));
			assertTrue(CGame.getMissionData(m, 4) >= 0);
			// Fields 19 to 21 name dialogs, or a negative value when there is none. Each talk's
			// text id, at index 1, must have text in the level block for field 20 and in the menu
			// block otherwise.
			for (int f = 19; f <= 21; f++) {
				int dlg = CGame.getMissionData(m, f);
				if (dlg >= 0)
					for (int t = 0; t < CGame.s_dialogDatas[dlg].length / 2; t++)
						assertNotNull((f == 20 ? level : menu)[CGame.getDialogTalkData(dlg, t, 1)]);
			}
			CGame.missionUnlockItems(m);
		}
		// After every mission's unlocks, all six player bits are set.
		assertEquals(0x3F, CGame.s_unlock_player_flag);
	}

	/** Every language pack gives all three blocks in full, its own name, and the about text filled in. */
	@Test
	public void textPacksGiveEveryBlock() throws Exception {
		// counts holds the expected sizes of blocks 0, 1 and 2, the same for every language.
		int[] counts = {137, 205, 146};
		for (int lang = 0; lang < 6; lang++) {
			CGame.s_curLanguage = lang;
			for (int nid = 0; nid < 3; nid++) {
				String[] texts = CGame.LoadTextBlock(nid);
				assertEquals(counts[nid], texts.length);
				for (String s : texts)
					assertFalse(s.isEmpty());
			}
		}
		assertEquals("Instant Play", CGame.LoadTextBlock(0)[DTextID.Text_ID_InstantPlay]);
		// s_menuTexts holds what the last load left. Its entry 1 must carry neither the XXXX nor
		// the AAAA marker.
		assertFalse(CGame.s_menuTexts[1].contains("XXXX") || CGame.s_menuTexts[1].contains("AAAA"));
		CGame.loadMultiLangTexts();
		assertEquals("English", CGame.s_strSelectLanuage[0][1]);
		assertEquals("Espa\u00f1ol", CGame.s_strSelectLanuage[5][1]);
	}

	/** 10.pak gives 6 WAV and 16 MIDI sounds; 11.pak the videos and the 12 sequences. */
	@Test
	public void soundsAndVideosLoad() {
		// LoadSounds fills s_dataBuffer. WAV data starts with RIFF and MIDI data with MThd.
		new CGame().LoadSounds();
		assertEquals(22, CGame.s_dataBuffer.length);
		for (int i = 0; i < 22; i++)
			assertEquals(i < 6 ? "RIFF" : "MThd", new String(CGame.s_dataBuffer[i], 0, 4));
		CGame.video_seq_load(1);
		assertEquals(72, CGame.video_sequence.length);
		CGame.video_seq_getSize(DConfig.VSEQ_ALL_TURKEY, 4, 4);
		assertEquals(240, CGame.video_real_width);
		assertEquals(148, CGame.video_real_height);
	}
}
