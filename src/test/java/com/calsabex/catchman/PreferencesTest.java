/*
 * Stores music off and a best score of 7 before launch. It checks that launch keeps them instead
 * of seeding defaults, shows 7 in the menu and leaves the music stopped.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

public class PreferencesTest extends GameRun {
	@Test
	public void storedPreferencesStayAndAreApplied() {
		// commit writes synchronously, so the values are already in the HumanTarget file before
		// MainActivity reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("HumanTarget", Context.MODE_PRIVATE).edit()
				.putString("HumanMusic", "0").putString("HumanBestScore", "7").commit();
		launch();
		assertEquals("0", MainActivity.mSettings.getString("HumanMusic", null));
		assertEquals("7", MainState.MenuScoreValText.getText());
		assertFalse(MainActivity.MainMusic.isPlaying());
		assertEquals(0, MainState.MusicStopMenu.getCurrentTileIndex());
	}
}
