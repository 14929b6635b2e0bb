/*
 * Decodes an image from the assets under a shared base path, checks that it fits in the atlas at
 * the given position, and builds a region whose mask comes from that same bitmap. The base path is
 * static, so each setAssetBasePath call changes every later load.
 */
package org.anddev.andengine.opengl.texture.region;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.collision.PixelPerfectBitMask;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads an image from the assets into a region of its size, with the bit mask of its pixels.
 */
public class PixelPerfectTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		// Paths are joined by plain concatenation, so a base that is not empty must end in a
		// slash: gfxS/ plus Human.png gives gfxS/Human.png.
		if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() > 0) {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty.");
		}
		sAssetBasePath = pAssetBasePath;
	}

	public static PixelPerfectTextureRegion createFromAsset(final BitmapTextureAtlas pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		final Bitmap bitmap;
		try {
			final InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath);
			// decodeStream returns null for data it cannot decode, and the later calls on bitmap
			// would then throw a NullPointerException.
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (final IOException e) {
			// A missing asset, or a failure while closing the stream, becomes an
			// IllegalArgumentException that names the full joined path.
			throw new IllegalArgumentException("Failed loading asset: " + sAssetBasePath + pAssetPath, e);
		}
		// The atlas checks the image's position and size before the mask is built, so an image
		// that does not fit fails without the per-pixel work.
		pTexture.checkTextureAtlasSourcePosition(pTexturePositionX, pTexturePositionY, bitmap.getWidth(), bitmap.getHeight());
		return new PixelPerfectTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, new PixelPerfectBitMask(bitmap));
	}
}
