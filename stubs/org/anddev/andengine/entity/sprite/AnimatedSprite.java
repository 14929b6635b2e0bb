/* Stand-in for the AndEngine (GLES1) game engine, written from this project's calls: no drawing. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Sized by one tile; stopAnimation(n) shows tile n. */
public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		setWidth(pTiledTextureRegion.getTileWidth());
		setHeight(pTiledTextureRegion.getTileHeight());
	}

	public void stopAnimation(final int pTileIndex) { mCurrentTileIndex = pTileIndex; }

	public int getCurrentTileIndex() { return mCurrentTileIndex; }
}
