/* Stand-in for the AndEngine (GLES1) game engine, written from this project's calls: no drawing. */
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.Entity;

public class Line extends Entity {
	private float mX2, mY2;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2) {
		setPosition(pX1, pY1, pX2, pY2);
	}

	public void setPosition(final float pX1, final float pY1, final float pX2, final float pY2) {
		setPosition(pX1, pY1);
		mX2 = pX2;
		mY2 = pY2;
	}

	public float getX1() { return mX; }

	public float getY1() { return mY; }

	public float getX2() { return mX2; }

	public float getY2() { return mY2; }
}
