/*
 * Draws a vertical line centred on MainState.TestPlayer, from one display height above the top
 * down to the top of that sprite, and moves both ends with the same speed rule as Player. It fades
 * once its lower end leaves the screen and returns itself to the pool once its upper end does.
 */
package com.calsabex.catchman;

import org.anddev.andengine.entity.primitive.Line;

public class PlayerLine extends Line{
	
	public float RandSpeed = MainState._DisplayHeight/50f;
	
	public float Recycled = 0;
		
	public PlayerLine(final float pX1, final float pY1, final float pX2,final float pY2) {	
		super(pX1, pY1, pX2, pY2);
		MainState._Game.attachChild(this);
	}
	
	public void Init(float PosX)
	{
		this.setIgnoreUpdate(false);
		this.setVisible(true);
			
		Recycled = 0;
		this.setAlpha(1);
		this.RandSpeed = RandSpeed + MainState._DisplayWidth/3000f;
		this.setPosition(PosX + MainState.TestPlayer.getWidth()/2, MainState._DisplayHeight * -1, 
				PosX + MainState.TestPlayer.getWidth()/2, MainState.TestPlayer.getHeight() * -1);
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) 
	{
		if(MainState.Pause == 0) 
		{	
			if (Recycled == 0) {
				this.setPosition(this.getX1(), this.getY1() + RandSpeed, this.getX2(), this.getY2() + RandSpeed);	
			}
			//if the line going out the screen
			if (this.getY2() > MainState._DisplayHeight) {
				// Alpha drops by 0.01 per frame, so a full fade from 1 takes 100 frames.
				float newAlpha = getAlpha() - 0.01f;				
				setAlpha(newAlpha);
			}
			if (this.getY1() > MainState._DisplayHeight) {	
					this.setIgnoreUpdate(true);		
					if (Recycled == 0)
					{
						MainState._PlayerLine_Pool.recyclePoolItem(this);
						Recycled = 1;	
					}
			}
		}
	}
}
