package org.anddev.andengine.entity.shape;

import org.anddev.andengine.collision.PixelPerfectBitMask;

/**
 * Exposes the bit mask and position, so two shapes' masks can be compared where they stand.
 */
public interface IPixelPerfectShape {
	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * 
	 * @return {@link PixelPerfectBitMask} of Shape
	 */
	public PixelPerfectBitMask getMask();

	/**
	 * 
	 * @return current x-position of Shape
	 */
	public float getX();

	/**
	 * 
	 * @return current y-position of Shape
	 */
	public float getY();
}
