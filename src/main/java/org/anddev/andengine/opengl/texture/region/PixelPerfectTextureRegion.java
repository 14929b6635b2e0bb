/*
 * Takes the region's width and height from the mask, so the drawn area and the collision mask
 * always have the same size.
 */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.collision.PixelPerfectBitMask;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * A TextureRegion that carries the bit mask of its image.
 */
public class PixelPerfectTextureRegion extends TextureRegion {
	private final PixelPerfectBitMask mMask;

	public PixelPerfectTextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX, final int pTexturePositionY, final PixelPerfectBitMask pMask) {
		// pMask must not be null, because its size is read here before the field is set.
		super(pTexture, pTexturePositionX, pTexturePositionY, pMask.getWidth(), pMask.getHeight());
		this.mMask = pMask;
	}

	public PixelPerfectBitMask getMask() {
		return this.mMask;
	}
}
