/*
 * Drops one man onto the first target and checks a single catch: the score becomes 1, the men
 * count becomes 2, the target is hidden and one explosion is counted.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import android.os.SystemClock;

public class CatchTest extends GameRun {
	@Test
	public void aManMeetingATargetScoresOnce() {
		launch();
		play();
		dropOnTarget();
		until(() -> "1".equals(MainState.GameScoreValText.getText()));
		assertEquals("2", MainState.GameHumanValText.getText());
		assertFalse(MainState.Targets[0].isVisible());
		assertEquals(1, MainState.BoomCount);
		// The pause gives a repeated collision time to happen; if the score is still 1 afterwards,
		// a catch was counted only once.
		SystemClock.sleep(300);
		assertEquals("1", MainState.GameScoreValText.getText());
		until(() -> MainActivity.achievement_2 == 0 && MainActivity.achievement_6 == 0);
	}
}
