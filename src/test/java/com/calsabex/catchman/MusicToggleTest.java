/*
 * Taps the music button twice and checks that each tap switches playback, the button's tile and
 * the stored HumanMusic value between 0 and 1.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MusicToggleTest extends GameRun {
	@Test
	public void tapsTurnMusicOffThenOn() {
		launch();
		tap(MainState.MusicStopMenu);
		// Playback changes only after the engine handles the tap, hence the wait before the
		// asserts.
		until(() -> !MainActivity.MainMusic.isPlaying());
		assertEquals(0, MainState.MusicStopMenu.getCurrentTileIndex());
		assertEquals("0", MainActivity.mSettings.getString("HumanMusic", null));
		tap(MainState.MusicStopMenu);
		until(() -> MainActivity.MainMusic.isPlaying());
		assertEquals(1, MainState.MusicStopMenu.getCurrentTileIndex());
		assertEquals("1", MainActivity.mSettings.getString("HumanMusic", null));
	}
}
