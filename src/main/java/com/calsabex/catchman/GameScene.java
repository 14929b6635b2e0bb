/*
 * Show and Hide only set the scene's visibility flag and change no other state, so repeated calls
 * are harmless.
 */
package com.calsabex.catchman;

import org.anddev.andengine.entity.scene.Scene;

/**
 * The round being played, a child of MainState; MainState.ShowMenu and ShowGame switch it with the menu.
 */
public class GameScene extends Scene {

	public void Show() {
		this.setVisible(true);
	}

	public void Hide() {
		this.setVisible(false);
	}
}
