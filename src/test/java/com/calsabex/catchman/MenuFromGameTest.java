/*
 * Pauses a round, taps the menu button and checks that the menu replaces the game, with the music
 * volume back at 0.3 from the paused 0.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class MenuFromGameTest extends GameRun {
	@Test
	public void theMenuButtonGoesBackToTheMenu() {
		launch();
		play();
		tap(MainState.GamePause);
		tap(MainState.MenuGame);
		until(() -> MainState._Menu.isVisible());
		assertFalse(MainState._Game.isVisible());
		assertEquals(0.3f, MainActivity.MainMusic.getVolume(), 0);
	}
}
