/*
 * Drops a sprite one fixed step per unpaused frame and tests it against the first
 * MainState.targetNum targets. A scoring hit bumps the counters, sets achievement flags, pools the
 * target and sets the shared Target.Die flag, which blocks further scoring until a Target.Init
 * clears it. Once below the bottom edge, the sprite stops updating and returns itself to the pool
 * once.
 */
package com.calsabex.catchman;

import org.anddev.andengine.entity.sprite.PixelPerfectSprite;
import org.anddev.andengine.opengl.texture.region.PixelPerfectTextureRegion;

/**
 * Falls straight down. On each unpaused update it scores a hit on any overlapping entry of
 * MainState.Targets.
 */
public class Player extends PixelPerfectSprite{
	
	/**
	 * Pixels moved per frame, not scaled by elapsed time; a display height of 1000 gives a start
	 * of 20.
	 */
	public float RandSpeed = MainState._DisplayHeight/50f;
	
	public float Recycled = 0;
	
	
	public Player(final float pX, final float pY, final PixelPerfectTextureRegion pTextureRegion) {
		super(pX,pY, pTextureRegion);	
		
		MainState._Game.attachChild(this);
	}
	
	public void Init(float PosX)
	{
		this.setIgnoreUpdate(false);
		this.setVisible(true);
			
		Recycled = 0;
		// Speed grows on every reuse: a display 1200 pixels wide adds 0.4 per Init call.
		this.RandSpeed = RandSpeed + MainState._DisplayWidth/3000f;
		this.setPosition(PosX,this.getHeight() * -1);
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {		
		if(MainState.Pause == 0)
		{
		for (int i = 0; i < MainState.targetNum; i++) 
		{ 
			if(this.collidesWith(MainState.Targets[i])) {
	
				if (Target.Die == 0) {
					// The label text is the stored count, so it must always hold a plain integer
					// or parseInt throws.
					MainState.GameScoreValText.setText(""+(Integer.parseInt(MainState.GameScoreValText.getText())+1));
					// Re-placed so its right edge stays left of the pause button as digits are
					// added.
					MainState.GameScoreValText.setPosition(MainState.GamePause.getX() - MainState.GamePause.getWidth() * 0.7f - MainState.GameScoreValText.getWidth(), MainState.LeaderMenu.getWidth()/2 - (MainState.GameScoreValText.getHeight()/5));
					MainActivity.achievement_2 = 1;
					MainActivity.achievement_6 = 1;
					MainState.GameHumanValText.setText(""+(Integer.parseInt(MainState.GameHumanValText.getText())+2));
					MainState.GameHumanValText.setPosition(MainState.GameHumanHuD.getX() + MainState.GameHumanHuD.getWidth()*2.5f, MainState.LeaderMenu.getWidth()/2 - (MainState.GameScoreValText.getHeight()/4));
					if (Integer.parseInt(MainState.GameHumanValText.getText()) >= 10) {
						MainActivity.achievement_3 = 1;
					}
					
					if (Integer.parseInt(MainState.GameHumanValText.getText()) >= 25) {
						MainActivity.achievement_9 = 1;
					}
					// Counts hits since a target last escaped off the right edge, where Target
					// resets it to 0.
					MainState.BoomCount++;
					if (MainState.BoomCount == 10) {
						MainActivity.achievement_7 = 1;
					}
					if (MainState.BoomCount == 25) {
						MainActivity.achievement_8 = 1;
					}
					
					MainState.Targets[i].setIgnoreUpdate(true);
					MainState.Targets[i].setVisible(false);
					if (MainState.Targets[i].Recycled == 0) {
					MainState._Target_Pool.recyclePoolItem(MainState.Targets[i]);
					MainState.Targets[i].Recycled = 1;}
					Target.Die = 1;	
				}
			}
		}
		
		if (Recycled == 0) {
			this.setPosition(this.getX(), this.getY() + RandSpeed);
		}
		if (this.getY() > MainState._DisplayHeight)
		{	
			this.setIgnoreUpdate(true);		
			if (Recycled == 0) {
				MainState._Player_Pool.recyclePoolItem(this);
				Recycled = 1;	
			}
		
		}
		}
	}
}
