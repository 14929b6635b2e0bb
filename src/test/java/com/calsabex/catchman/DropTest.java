/*
 * Checks that a tap on the game area drops one falling man at the tapped x with a line above him,
 * without changing the men count. It also checks that a tap made while paused drops nothing.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DropTest extends GameRun {
	@Test
	public void aTapDropsAManAndATapWhilePausedDoesNot() {
		launch();
		play();
		tapGameArea();
		until(() -> MainState.PlayerNum == 1 && MainState.Players[0].getY() > 0);
		final Player man = MainState.Players[0];
		// tapGameArea taps at 0.9 of the display width, and the man's x must equal that.
		assertEquals(MainState._DisplayWidth * 0.9f, man.getX(), 0.01f);
		// The line starts at the man's horizontal centre, above his top edge.
		assertEquals(man.getX() + man.getWidth() / 2, MainState._PlayerLine[0].getX1(), 0.01f);
		assertTrue(MainState._PlayerLine[0].getY1() < man.getY());
		assertEquals("0", MainState.GameHumanValText.getText());
		tap(MainState.GamePause);
		tapGameArea();
		until(() -> MainState.Pause == 1);
		assertEquals(1, MainState.PlayerNum);
		assertEquals("0", MainState.GameHumanValText.getText());
	}
}
