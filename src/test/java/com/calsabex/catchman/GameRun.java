/*
 * Base for the game tests. launch builds MainActivity through the full Robolectric lifecycle and
 * waits for the menu, and the tap helpers turn scene coordinates into touch events. until polls a
 * condition while holding the engine's monitor and draining the main looper. play, dropOnTarget
 * and loseRound are built on tap and until, so every test must call launch before using them.
 */
package com.calsabex.catchman;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.shape.Shape;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;

/** Starts MainActivity as a phone does and plays it with taps on the engine's view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
	protected MainActivity activity;

	protected void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		until(() -> MainState._Menu.isVisible());
	}

	/** The interstitial that MainActivity.onCreate made. */
	static InterstitialAd interstitialAd() throws ReflectiveOperationException {
		// setAccessible allows the read whatever the field's access, and get(null) works only
		// because the field is static.
		final java.lang.reflect.Field field = MainActivity.class.getDeclaredField("interstitialAd");
		field.setAccessible(true);
		return (InterstitialAd) field.get(null);
	}

	/** A tap at a point of the scene. */
	protected void tap(final float x, final float y) {
		// The engine's view is taken to be the first child of the content frame.
		final View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scene coordinates are scaled to view pixels; for example, with a camera 320 wide and a
		// view 640 wide, x 100 becomes 200.
		final float viewX = x * view.getWidth() / MainActivity.Camera.getWidth();
		final float viewY = y * view.getHeight() / MainActivity.Camera.getHeight();
		// Down and up use one timestamp and one point, so the engine sees a tap with no movement.
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, viewX, viewY, 0));
	}

	protected void tap(final Shape shape) {
		// Tapping the shape's centre keeps the tap inside the shape whatever its size.
		tap(shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
	}

	/** Taps the game area where no button is. */
	protected void tapGameArea() {
		tap(MainState._DisplayWidth * 0.9f, MainState._DisplayHeight / 2);
	}

	protected void play() {
		tap(MainState.HudPlay);
		// Pause becomes 0 only after the engine has handled the tap, hence the wait.
		until(() -> MainState.Pause == 0);
	}

	/** Drops a man where the first target will pass under him. */
	protected void dropOnTarget() {
		until(() -> MainState.targetNum > 0 && MainState.Targets[0].getX() >= 0);
		final Target target = MainState.Targets[0];
		// The test's model of how far a man falls in one frame; on a 320x480 display this is
		// 480/50 + 320/3000, about 9.71.
		final float manSpeed = MainState._DisplayHeight / 50f + MainState._DisplayWidth / 3000f;
		// Frames the man needs to fall past the target's y plus his own height, plus one; for
		// example, y 200 and height 40 give 240/9.71 + 1, about 25.7.
		final float frames = (target.getY() + MainActivity.PlayerSprite.getHeight()) / manSpeed + 1;
		// Aims ahead by the distance the target moves in those frames, so the two meet.
		tap(target.getX() + target.RandSpeed * frames, MainState._DisplayHeight / 2);
	}

	/** Ends the round with taps that catch nothing. */
	protected void loseRound() {
		// Each empty tap costs a man, and men + 1 taps take the count below zero, which ends the
		// round; for example, 1 man needs 2 taps.
		final int men = Integer.parseInt(MainState.GameHumanValText.getText());
		for (int i = 0; i <= men; i++) {
			tapGameArea();
		}
		until(() -> MainState._Menu.isVisible() && MainState.Pause == 1);
	}

	/** Lets the engine and the main thread run until the condition holds between two frames. */
	protected void until(final BooleanSupplier condition) {
		// The condition gets 20 seconds of wall time before the test fails.
		final long end = System.currentTimeMillis() + 20000;
		while (true) {
			// The looper is idled inside the lock so that posted UI work has run and the condition
			// sees a state between engine frames.
			synchronized (MainActivity.mEngine) {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.getAsBoolean()) {
					return;
				}
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// The short sleep outside the lock lets the engine's own thread advance before the
			// next check.
			SystemClock.sleep(10);
		}
	}
}
