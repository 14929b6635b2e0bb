/*
 * Checks that the leaderboard button opens leaderboard-space-cooper with request code 0 while
 * signed in. After disconnecting, the same button must give the No Login dialog.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class LeaderboardTest extends GameRun {
	@Test
	public void theLeaderboardOpensWhenSignedInElseNoLogin() {
		launch();
		tap(MainState.LeaderMenu);
		until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(0, started.requestCode);
		// Games.Leaderboards.getLeaderboardIntent puts the id under the leaderboardId extra, which
		// is read back here.
		assertEquals("leaderboard-space-cooper", started.intent.getStringExtra("leaderboardId"));
		activity.getGameHelper().getApiClient().disconnect();
		tap(MainState.LeaderMenu);
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No Login", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
