/*
 * Launches with no stored preferences and checks the first start: the seeded music and best-score
 * values, the display size, and the S art tier. It also checks the texture and font counts, the
 * menu texts, and looping main music at volume 0.3 with the music button on tile 1.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LaunchTest extends GameRun {
	@Test
	public void launchShowsTheMenuWithSeededPreferences() {
		launch();
		assertEquals("1", MainActivity.mSettings.getString("HumanMusic", null));
		assertEquals("0", MainActivity.mSettings.getString("HumanBestScore", null));
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, MainActivity.DisplayWidth);
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, MainActivity.DisplayHeight);
		// The logged path includes the art folder, so this also shows that the default test screen
		// selects gfxS.
		assertTrue(ShadowLog.getLogsForTag("AndEngine").stream().anyMatch(l -> l.msg.equals("texture gfxS/BG.png")));
		assertEquals(1024, MainActivity.BackGround_1.getTexture().getWidth());
		assertEquals(13, MainActivity.mEngine.getTextureManager().getLoadedCount());
		assertEquals(3, MainActivity.mEngine.getFontManager().getLoadedCount());
		assertEquals("Catch Man", MainState.TitleTextMenu.getText());
		assertEquals("BEST SCORE", MainState.MenuScoreText.getText());
		assertEquals("0", MainState.MenuScoreValText.getText());
		assertTrue(MainActivity.MainMusic.isPlaying() && MainActivity.MainMusic.isLooping());
		assertEquals(0.3f, MainActivity.MainMusic.getVolume(), 0);
		// Tile 1 marks music on; MusicToggleTest shows tile 0 once the music is off.
		assertEquals(1, MainState.MusicStopMenu.getCurrentTileIndex());
	}
}
