/*
 * Plays and loses a round while signed out, then sets an unlock flag by hand. Nothing may reach
 * the games service until the client reconnects; after that both pending achievements are sent and
 * their flags cleared, while the leaderboard stays empty.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.os.SystemClock;

import com.google.android.gms.games.Games;

public class SyncTest extends GameRun {
	@Test
	public void achievementsWaitWhileSignedOutAndAreSentOnceSignedIn() {
		launch();
		activity.getGameHelper().getApiClient().disconnect();
		play();
		loseRound();
		MainActivity.achievement_3 = 1;
		// The sleep gives the game time during which, while signed out, it must send nothing and
		// keep the flag set.
		SystemClock.sleep(200);
		assertEquals(1, MainActivity.achievement_1);
		assertTrue(Games.Achievements.STEPS.isEmpty() && Games.Achievements.UNLOCKED.isEmpty());
		activity.getGameHelper().getApiClient().connect();
		until(() -> MainActivity.achievement_1 == 0 && MainActivity.achievement_3 == 0);
		assertEquals(1, (int) Games.Achievements.STEPS.get("achievement-1"));
		assertTrue(Games.Achievements.UNLOCKED.contains("achievement-3"));
		assertTrue(Games.Leaderboards.SCORES.isEmpty());
	}
}
