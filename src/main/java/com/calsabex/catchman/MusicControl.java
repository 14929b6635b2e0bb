/*
 * A menu button that toggles the music: touching it calls MainState.MusicOn or MusicOff, and those
 * methods set its frame and store the choice.
 */
package com.calsabex.catchman;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MusicControl extends AnimatedSprite {

	public MusicControl(float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);

		// Places itself 1.75 widths from the left; MainState moves it again after creating it.
		float MusicStoppX = getWidth() * 1.75f;
		float MusicStoppY = getWidth() / 2;
		setPosition(MusicStoppX, MusicStoppY);

	}

	// Toggles the music on touch
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			if (MainState.Music == 0) {
				MainState.MusicOn();
			} else if (MainState.Music == 1) {
				MainState.MusicOff();
			}

		}
		return true;
	}

}
