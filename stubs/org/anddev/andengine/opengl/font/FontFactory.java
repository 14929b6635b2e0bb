/* Stand-in for the AndEngine (GLES1) game engine, written from this project's calls: no drawing. */
package org.anddev.andengine.opengl.font;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

public class FontFactory {
	/** A missing font asset fails in Typeface.createFromAsset. */
	public static Font createFromAsset(final BitmapTextureAtlas pTexture, final Context pContext, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		final Typeface typeface = Typeface.createFromAsset(pContext.getAssets(), pAssetPath);
		Log.d("AndEngine", "font " + pAssetPath + " " + pSize);
		return new Font(pTexture, typeface, pSize, pAntiAlias, pColor);
	}
}
