/*
 * Opens Options from the main menu and checks each setting twice: in CGame's statics and in the
 * bytes the game saves to record 1 of its store.
 */
package com.solsatra.android.MBO2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionsTest {
	static byte[] record() throws Exception {
		// The store is opened without create, so the read fails if the game has not written the
		// store yet.
		return javax_microedition_rms_RecordStore.openRecordStore(CGame.RECORD_NAME, false).getRecord(1);
	}

	/** Sound off and on, replay once/loop, language and back, reset with its confirmation. */
	@Test
	public void optionsChangeAndSaveSettings() throws Exception {
		// The replay byte follows two leading bytes and the career and mission records; the
		// language is the record's last byte.
		final int replayAt = 2 + CGame.MC_RECORD_SIZE + CGame.MISSION_RECORD_SIZE;
		Device d = new Device();
		d.toMainMenu();
		// Six DOWN presses from the first row select Options.
		for (int i = 0; i < 6; i++) {
			d.key(20);
		}
		d.key(23);
		assertEquals("options", 16, CGame.s_gameState);

		d.key(23);
		assertFalse("sound off", CGame.m_isSoundOn);
		assertNull("player stopped", CGame.m_sound);
		d.key(23);
		assertTrue("sound on", CGame.m_isSoundOn);
		assertEquals(8, CGame.m_currentSoundID);
		assertTrue("title music plays", ((javax_microedition_media_PlayerImpl) CGame.m_sound).m_player.isPlaying());

		d.key(20);
		d.key(23);
		assertEquals("replay loop", 1, CGame.s_replay_option);
		assertEquals("saved", 1, record()[replayAt]);

		d.key(20);
		d.key(23);
		assertEquals("language", 90, CGame.s_gameState);
		d.back();
		assertEquals(16, CGame.s_gameState);
		assertEquals(0, CGame.s_curLanguage);
		// OK reopens the language list, and DOWN then OK choose index 1 and return to Options.
		d.key(23);
		d.key(20);
		d.key(23);
		assertEquals(16, CGame.s_gameState);
		assertEquals(1, CGame.s_curLanguage);
		assertEquals("language saved", 1, record()[record().length - 1]);

		d.key(20);
		d.key(23);
		assertEquals("reset confirmation", 10, CGame.s_gameState);
		// Key 21 moves the confirmation to Yes; the reset restores the defaults but keeps the
		// language byte.
		d.key(21);
		d.key(23);
		assertEquals("reset info", 25, CGame.s_gameState);
		assertEquals("defaults", 0, CGame.s_replay_option);
		assertEquals("defaults saved", 0, record()[replayAt]);
		assertEquals("language kept", 1, record()[record().length - 1]);
		d.back();
		assertEquals(16, CGame.s_gameState);
	}
}
