/*
 * Show and Hide only set the scene's visibility flag, so calling either one twice changes nothing
 * more.
 */
package com.calsabex.catchman;

import org.anddev.andengine.entity.scene.Scene;

/**
 * The menu, a child of MainState; MainState.ShowMenu and ShowGame switch it with the game.
 */
public class MenuScene extends Scene {

	public void Show() {
		this.setVisible(true);
	}

	public void Hide() {
		this.setVisible(false);
	}
}
