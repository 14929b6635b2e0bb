/*
 * Launches the game, on another screen if the screen system property is set, and prints the loaded
 * assets, the texture and font counts and the menu state instead of asserting them.
 */
package com.calsabex.catchman;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start: MainActivity under Robolectric; -Dscreen=QUALIFIERS picks another screen. */
public class Start extends GameRun {
	@Test
	public void start() {
		if (System.getProperty("screen") != null) {
			// setQualifiers only affects activities created afterwards, so it must run before
			// launch.
			RuntimeEnvironment.setQualifiers(System.getProperty("screen"));
		}
		launch();
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndEngine")) {
			System.out.println("loaded " + item.msg);
		}
		System.out.println("textures: " + MainActivity.mEngine.getTextureManager().getLoadedCount()
				+ ", fonts: " + MainActivity.mEngine.getFontManager().getLoadedCount());
		System.out.println("menu: " + MainState.TitleTextMenu.getText() + " | " + MainState.MenuScoreText.getText()
				+ " " + MainState.MenuScoreValText.getText() + " | music " + (MainActivity.MainMusic.isPlaying() ? "on" : "off"));
	}
}
