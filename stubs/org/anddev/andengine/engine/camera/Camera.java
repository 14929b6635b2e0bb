/* Stand-in for the AndEngine (GLES1) game engine, written from this project's calls: no drawing. */
package org.anddev.andengine.engine.camera;

public class Camera {
	private float mMinX, mMinY, mMaxX, mMaxY;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mMinX = pX;
		mMinY = pY;
		mMaxX = pX + pWidth;
		mMaxY = pY + pHeight;
	}

	public float getWidth() { return mMaxX - mMinX; }

	public float getHeight() { return mMaxY - mMinY; }

	public void setCenter(final float pCenterX, final float pCenterY) {
		final float dX = pCenterX - (mMinX + mMaxX) / 2, dY = pCenterY - (mMinY + mMaxY) / 2;
		mMinX += dX;
		mMaxX += dX;
		mMinY += dY;
		mMaxY += dY;
	}
}
