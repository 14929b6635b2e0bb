/* Stand-in for the AndEngine (GLES1) game engine, written from this project's calls: no drawing. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Shape> mTouchAreas = new ArrayList<Shape>();

	/** Nothing is drawn: the background is not kept. */
	public void setBackground(final ParallaxBackground pBackground) {
	}

	/**
	 * The flag is not kept, as no background is drawn.
	 */
	public void setBackgroundEnabled(final boolean pEnabled) {
	}

	public void registerTouchArea(final Shape pTouchArea) { mTouchAreas.add(pTouchArea); }

	/** Offers the touch to the areas under it in the order they were registered, up to the first that takes it. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (int i = 0; i < mTouchAreas.size(); i++) {
			final Shape touchArea = mTouchAreas.get(i);
			if (touchArea.contains(x, y) && touchArea.onAreaTouched(pSceneTouchEvent, x - touchArea.getX(), y - touchArea.getY())) {
				return true;
			}
		}
		return false;
	}
}
