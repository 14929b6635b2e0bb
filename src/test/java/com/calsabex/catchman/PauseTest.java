/*
 * Pauses a round that has one target and checks that the target stops, the button shows tile 1 and
 * the music drops to volume 0. A second tap must restore motion, tile 0 and volume 0.3.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import android.os.SystemClock;

public class PauseTest extends GameRun {
	@Test
	public void pauseFreezesTheRoundAndResumes() {
		launch();
		play();
		until(() -> MainState.targetNum == 1);
		tap(MainState.GamePause);
		until(() -> MainState.Pause == 1);
		assertEquals(1, MainState.GamePause.getCurrentTileIndex());
		assertEquals(0f, MainActivity.MainMusic.getVolume(), 0);
		final float x = MainState.Targets[0].getX();
		// An unchanged x after 200 ms shows that the target is frozen, not just caught between two
		// frames.
		SystemClock.sleep(200);
		assertEquals(x, MainState.Targets[0].getX(), 0);
		tap(MainState.GamePause);
		until(() -> MainState.Pause == 0 && MainState.Targets[0].getX() > x);
		assertEquals(0, MainState.GamePause.getCurrentTileIndex());
		assertEquals(0.3f, MainActivity.MainMusic.getVolume(), 0);
	}
}
