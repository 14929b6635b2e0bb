/*
 * Slides a sprite, rotated 180 degrees, rightward each unpaused frame from x = -200 at a random
 * height. Passing the right edge zeroes MainState.BoomCount and returns the target to the pool
 * once. Init also clears the static Die flag that Player sets on a hit.
 */
package com.calsabex.catchman;

import java.util.Random;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.sprite.PixelPerfectSprite;
import org.anddev.andengine.opengl.texture.region.PixelPerfectTextureRegion;

public class Target extends PixelPerfectSprite {

	public static IUpdateHandler GameUpdate;
	
	public static int Die = 0;
	
	public float RandSpeed = MainState._DisplayWidth/150f;
	
	public float Recycled = 0;
	
	public Target(final float pX, final float pY, final PixelPerfectTextureRegion pTextureRegion) {	
		super(pX, pY, pTextureRegion);
		MainState._Game.attachChild(this);
		this.setRotation(180f);
	}
	
	public void Init()
	{
		this.setIgnoreUpdate(false);
		Random randomPosition = new Random();
		// Adds DisplayWidth/3000 on each reuse, so the speed keeps rising.
		RandSpeed = RandSpeed + MainState._DisplayWidth /3000f;
        this.setVisible(true);
        this.setIgnoreUpdate(false);
        Recycled = 0;
        Die = 0;      		
        // A display height of 1000 gives nextInt(601) + 200, so y falls in 200..800, the middle 60
        // percent of the screen.
        float RandPosition = randomPosition.nextInt(Math.round(MainState._DisplayHeight * 0.8f) - Math.round(MainState._DisplayHeight * 0.2f) + 1) + Math.round(MainState._DisplayHeight * 0.2f);
        this.setPosition(-200,RandPosition);	
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if(MainState.Pause == 0) {
			if (Recycled == 0) {
				this.setPosition(this.getX() + RandSpeed,this.getY());
			}
			if (this.getX() > MainState._DisplayWidth) {
				MainState.BoomCount = 0;
				this.setIgnoreUpdate(true);		
				if (Recycled == 0) {
					MainState._Target_Pool.recyclePoolItem(this);
					Recycled = 1;	
					}
			}
		}
	}

}
