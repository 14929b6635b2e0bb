/*
 * Reads a bitmap's pixels once, row by row, into a bit set with one bit per pixel, set where the
 * alpha is not zero. It then answers solidity lookups by x and y with no further work on the
 * bitmap.
 */
package org.anddev.andengine.collision;

import java.util.BitSet;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Which pixels of an image are solid: those that are not fully transparent.
 */
public class PixelPerfectBitMask {
	// ===========================================================
	// Fields
	// ===========================================================

	private final int mWidth;
	private final int mHeight;
	private final BitSet mBits;

	// ===========================================================
	// Constructors
	// ===========================================================

	public PixelPerfectBitMask(final Bitmap pBitmap) {
		this.mWidth = pBitmap.getWidth();
		this.mHeight = pBitmap.getHeight();
		final int[] pixels = new int[this.mWidth * this.mHeight];
		// The stride equals the width, so pixel (x, y) goes to index y * width + x, which is the
		// layout isSolid reads; for example, in a 10-wide image (3, 2) is bit 23.
		pBitmap.getPixels(pixels, 0, this.mWidth, 0, 0, this.mWidth, this.mHeight);
		this.mBits = new BitSet(pixels.length);
		for (int i = 0; i < pixels.length; i++) {
			this.mBits.set(i, Color.alpha(pixels[i]) != 0);
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/**
	 * Callers must keep x in 0..width-1 and y in 0..height-1, because no bounds check is made
	 * here: a negative index makes BitSet.get throw, and an x that is too large reads a pixel on
	 * the next row.
	 */
	public boolean isSolid(final int pX, final int pY) {
		return this.mBits.get(pY * this.mWidth + pX);
	}
}
