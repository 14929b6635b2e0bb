/*
 * Starts a round and checks that the game replaces the menu with score 0 and one man. It also
 * checks that the first target appears between 20 and 80 percent of the display height and moves.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTest extends GameRun {
	@Test
	public void playStartsARoundWithMovingTargets() {
		launch();
		play();
		assertTrue(MainState._Game.isVisible());
		assertFalse(MainState._Menu.isVisible());
		assertEquals("0", MainState.GameScoreValText.getText());
		assertEquals("1", MainState.GameHumanValText.getText());
		until(() -> MainState.targetNum == 1);
		final Target target = MainState.Targets[0];
		assertTrue(target.getY() >= MainState._DisplayHeight * 0.2f && target.getY() <= MainState._DisplayHeight * 0.8f);
		final float x = target.getX();
		until(() -> target.getX() > x);
		// BoomCount is set to 3 before the target is recycled, so reading 0 afterwards shows that
		// recycling reset it; by then at least two targets have spawned.
		MainState.BoomCount = 3;
		until(() -> target.Recycled == 1);
		assertEquals(0, MainState.BoomCount);
		assertTrue(MainState.targetNum >= 2);
		assertTrue(MainState.CircleTimeOut <= 2);
	}
}
