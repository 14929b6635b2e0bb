/*
 * Drives MainActivity's lifecycle step by step and checks that the games client is connected after
 * setup, disconnected after stop, and connected again after start.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SignInTest extends GameRun {
	@Test
	public void theGamesClientFollowsTheActivity() {
		final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		assertTrue(activity.getGameHelper().isSignedIn());
		// Android's lifecycle order requires pause before stop; stop is what reaches
		// GameHelper.onStop.
		controller.pause().stop();
		assertFalse(activity.getGameHelper().isSignedIn());
		controller.start();
		assertTrue(activity.getGameHelper().isSignedIn());
	}
}
