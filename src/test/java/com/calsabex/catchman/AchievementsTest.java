/*
 * Checks that the challenges button opens the achievements screen with request code 101 while
 * signed in. After the games client is disconnected, the same button must show a No Login dialog.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class AchievementsTest extends GameRun {
	@Test
	public void achievementsOpenWhenSignedInElseNoLogin() {
		launch();
		tap(MainState.ChalMenu);
		// The tap is not handled at once, so the test polls until Robolectric records the activity
		// that was started.
		until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(101, started.requestCode);
		assertEquals("games.SHOW_ACHIEVEMENTS", started.intent.getAction());
		// After disconnecting, isSignedIn returns false, which should make the next tap show the
		// dialog instead of opening the screen.
		activity.getGameHelper().getApiClient().disconnect();
		tap(MainState.ChalMenu);
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No Login", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
