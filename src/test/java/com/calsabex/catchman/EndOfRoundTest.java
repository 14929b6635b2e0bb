/*
 * Catches one target and then loses the round. It checks a 500 ms vibration, a best score of 1 in
 * the menu and in preferences, the leaderboard score, and steps on achievements 1 and 5.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import com.google.android.gms.games.Games;

public class EndOfRoundTest extends GameRun {
	@Test
	public void theRoundEndsBelowZeroMenWithANewBest() {
		launch();
		play();
		dropOnTarget();
		until(() -> "1".equals(MainState.GameScoreValText.getText()));
		loseRound();
		until(() -> shadowOf(activity.v).getMilliseconds() == 500);
		assertEquals("1", MainState.MenuScoreValText.getText());
		assertEquals("1", MainActivity.mSettings.getString("HumanBestScore", null));
		until(() -> Games.Leaderboards.SCORES.containsKey("leaderboard-space-cooper"));
		assertEquals(1L, (long) Games.Leaderboards.SCORES.get("leaderboard-space-cooper"));
		// The test waits for achievement-10 and expects achievements 1 and 5 to have been sent by
		// then.
		until(() -> Games.Achievements.STEPS.containsKey("achievement-10"));
		assertEquals(1, (int) Games.Achievements.STEPS.get("achievement-1"));
		assertEquals(1, (int) Games.Achievements.STEPS.get("achievement-5"));
	}
}
