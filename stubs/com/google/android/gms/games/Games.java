/* Stand-in for Google Play games services, written from this project's calls: no server is reached. */
package com.google.android.gms.games;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/** Keeps what was sent, by achievement and leaderboard id, for a run to read. */
public final class Games {

	/**
	 * These calls ignore the client and only record into static collections, where the real ones
	 * send to the games server.
	 */
	public static final class Achievements {
		public static final Map<String, Integer> STEPS = new ConcurrentHashMap<String, Integer>();
		public static final Set<String> UNLOCKED = ConcurrentHashMap.newKeySet();

		public static void increment(final GoogleApiClient client, final String id, final int numSteps) {
			STEPS.merge(id, numSteps, Integer::sum);
		}

		public static void unlock(final GoogleApiClient client, final String id) {
			UNLOCKED.add(id);
		}

		public static Intent getAchievementsIntent(final GoogleApiClient client) {
			return new Intent("games.SHOW_ACHIEVEMENTS");
		}
	}

	public static final class Leaderboards {
		public static final Map<String, Long> SCORES = new ConcurrentHashMap<String, Long>();

		public static void submitScore(final GoogleApiClient client, final String leaderboardId, final long score) {
			SCORES.put(leaderboardId, score);
		}

		public static Intent getLeaderboardIntent(final GoogleApiClient client, final String leaderboardId) {
			return new Intent("games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
		}
	}
}
