/*
 * Pooled sprite that drifts right from off the left edge with random height, size, opacity and
 * speed. Init re-randomizes it on each reuse, and each unpaused frame moves it until it passes the
 * right edge, when it is handed back to the shared pool.
 */
package com.calsabex.catchman;

import java.util.Random;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Circle extends Sprite {
	public static IUpdateHandler GameUpdate;
	
	public float RandSpeed;
	public float Recycled = 0;
	public float num = 0;
	
	public Circle(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		// Each new circle attaches itself to the game scene.
		MainState._Game.attachChild(this);
	}
	
	public void Init(){

		Random randomPosition = new Random();
		Random randomRadius = new Random();
		Random randomAlfa = new Random();
		Random randomSpeed = new Random();
		
		// Speed is 5 to 10 pixels per frame, not scaled by elapsed time.
		RandSpeed = randomSpeed.nextInt(6)+5;
		float RandPosition = randomPosition.nextInt(Math.round(MainState._DisplayHeight)) + 1;
		// Size runs from width/120 to width/18, inclusive; a 720-wide display gives 6 to 40.
		float RandRadius = randomRadius.nextInt(Math.round(MainState._DisplayWidth/18.0F) - Math.round(MainState._DisplayWidth/120.0F) + 1) + Math.round(MainState._DisplayWidth/120.0F);
		float RandAlfa = randomAlfa.nextInt(10) + 1;
		
		setPosition(-100, RandPosition);
		setWidth(RandRadius);
		setHeight(RandRadius);
		setAlpha(RandAlfa/10);
		Recycled=0;
		setIgnoreUpdate(false);
		num+=1;
		
	}

	// Moves the circle right each frame and returns it to the pool once it leaves the screen
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (MainState.Pause==0){
		setPosition(getX()+RandSpeed, getY());
		if (getX() > MainState._DisplayWidth && Recycled==0){
			MainState._Circle_Pool.recyclePoolItem(this);
			// The flag keeps the circle from being recycled twice before Init clears it.
			Recycled=1;
			setIgnoreUpdate(true);
			}
		}
	}
}
