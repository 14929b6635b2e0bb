/*
 * Two tests that run without a round being played. One loads Human.png through the pixel-perfect
 * factory and checks its mask and sprite collisions. The other runs only onCreate and feeds each
 * ad error code to the interstitial's listener to check the logged reason.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.collision.PixelPerfectBitMask;
import org.anddev.andengine.entity.sprite.PixelPerfectSprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.anddev.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.ads.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void masksCollideOnlyWhereSolidPixelsMeet() {
		// The base path is static, so it stays set for any later load in the same JVM.
		PixelPerfectTextureRegionFactory.setAssetBasePath("gfxS/");
		final PixelPerfectTextureRegion human = PixelPerfectTextureRegionFactory.createFromAsset(
				new BitmapTextureAtlas(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA), RuntimeEnvironment.getApplication(), "Human.png", 0, 0);
		final PixelPerfectBitMask mask = human.getMask();
		// In this image the corner is transparent and the centre is solid.
		assertFalse(mask.isSolid(0, 0));
		assertTrue(mask.isSolid(mask.getWidth() / 2, mask.getHeight() / 2));
		final PixelPerfectSprite a = new PixelPerfectSprite(100, 100, human);
		// Exactly one width to the right, the rectangles only touch: left and right are both 100 +
		// width, so no pixel is compared.
		assertFalse(a.collidesWith(new PixelPerfectSprite(100 + mask.getWidth(), 100, human)));
		// Offset by width - 2 and height - 2, only a 2x2 corner overlaps, and it is transparent in
		// both copies.
		assertFalse(a.collidesWith(new PixelPerfectSprite(100 + mask.getWidth() - 2, 100 + mask.getHeight() - 2, human)));
		// Half a width right and a third of the height down, the solid middles of the two figures
		// overlap.
		assertTrue(a.collidesWith(new PixelPerfectSprite(100 + mask.getWidth() / 2, 100 + mask.getHeight() / 3, human)));
	}

	@Test
	public void adErrorsAreLoggedWithTheirReason() throws Exception {
		// Only create runs, which is enough for MainActivity to have made the interstitial and its
		// listener.
		Robolectric.buildActivity(MainActivity.class).create();
		final InterstitialAd ad = GameRun.interstitialAd();
		// The index is the error code: 0 to 3 are AdRequest's ERROR_CODE values, and 4, which is
		// none of them, expects an empty reason.
		final String[] reasons = { "Internal error", "Invalid request", "Network Error", "No fill", "" };
		for (int code = 0; code < reasons.length; code++) {
			ad.getAdListener().onAdFailedToLoad(code);
			// The test expects no earlier InterstitialSample lines, so log entry number code
			// belongs to that code.
			assertEquals("onAdFailedToLoad (" + reasons[code] + ")", ShadowLog.getLogsForTag("InterstitialSample").get(code).msg);
		}
	}
}
