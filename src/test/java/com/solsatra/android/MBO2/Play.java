/*
 * Drives one Device through the file named by the play.script property, mapping each line's first
 * word onto a Device call. After each call returns, it prints CGame.s_gameState as it stands.
 */
package com.solsatra.android.MBO2;

import java.io.BufferedReader;
import java.io.FileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as a user does and runs a script of device actions, printing the game state
 * after each line: mvn -q test -Dtest=Play -Dplay.script=play/start.txt
 * Lines: key CODE | tap X Y | wait MS | shot FILE.png | back | pause | resume; '#' starts a comment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	@Test
	public void play() throws Exception {
		Device d = new Device();
		System.out.println("start: state " + CGame.s_gameState);
		// If play.script is not set, FileReader gets a null name and throws before any line runs.
		try (BufferedReader in = new BufferedReader(new FileReader(System.getProperty("play.script")))) {
			for (String line; (line = in.readLine()) != null;) {
				String[] w = line.trim().split("\\s+");
				switch (w[0]) {
					case "key": d.key(Integer.parseInt(w[1])); break;
					case "tap": d.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
					case "wait": d.waitMs(Integer.parseInt(w[1])); break;
					case "shot": d.shot(w[1]); break;
					case "back": d.back(); break;
					case "pause": d.pause(); break;
					case "resume": d.resume(); break;
					// Blank lines, '#' lines and unknown words are skipped without printing. A
					// known word with a missing or non-numeric argument throws and ends the test.
					default: continue;
				}
				System.out.println(line.trim() + ": state " + CGame.s_gameState);
			}
		}
	}
}
