/*
 * Tests collision by rounding both shapes' positions to whole pixels, limiting the test to the
 * rectangle where their masks overlap, and scanning that rectangle for a pixel that is solid in
 * both masks. The mask is taken from the texture region when the sprite is built and is the same
 * object the region holds.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.collision.PixelPerfectBitMask;
import org.anddev.andengine.entity.shape.IPixelPerfectShape;
import org.anddev.andengine.opengl.texture.region.PixelPerfectTextureRegion;

/**
 * A Sprite that collides only where a solid pixel of its mask meets a solid pixel of the other's.
 */
public class PixelPerfectSprite extends Sprite implements IPixelPerfectShape {
	private final PixelPerfectBitMask mMask;

	public PixelPerfectSprite(final float pX, final float pY, final PixelPerfectTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.mMask = pTextureRegion.getMask();
	}

	@Override
	public PixelPerfectBitMask getMask() {
		return this.mMask;
	}

	/**
	 * Only the positions are used, so the masks are compared unscaled and unrotated, each starting
	 * at its rounded top-left corner.
	 */
	public boolean collidesWith(final IPixelPerfectShape pOther) {
		final PixelPerfectBitMask otherMask = pOther.getMask();
		final int x = Math.round(this.getX());
		final int y = Math.round(this.getY());
		final int otherX = Math.round(pOther.getX());
		final int otherY = Math.round(pOther.getY());
		// Only the rectangle where the two masks overlap is compared.
		final int left = Math.max(x, otherX);
		// Example: this sprite at x 100 with width 20 and the other at 110 with width 20 gives
		// left 110 and right 120; if right <= left, or bottom <= top, the loops do not run and the
		// result is false.
		final int right = Math.min(x + this.mMask.getWidth(), otherX + otherMask.getWidth());
		final int top = Math.max(y, otherY);
		final int bottom = Math.min(y + this.mMask.getHeight(), otherY + otherMask.getHeight());
		for (int pY = top; pY < bottom; pY++) {
			for (int pX = left; pX < right; pX++) {
				// Subtracting each origin turns scene coordinates into mask coordinates, and these
				// stay in range because the loop never leaves either rectangle.
				if (this.mMask.isSolid(pX - x, pY - y) && otherMask.isSolid(pX - otherX, pY - otherY)) {
					// The first pixel solid in both masks ends the scan, so the worst case is a
					// full scan of a touching area with no solid pixel in common.
					return true;
				}
			}
		}
		return false;
	}
}
