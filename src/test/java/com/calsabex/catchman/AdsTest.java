/*
 * Checks that the interstitial is loaded once a round starts, and that after three lost rounds it
 * has been shown exactly once and the game's show flag is back at zero.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.ads.InterstitialAd;

public class AdsTest extends GameRun {
	@Test
	public void theInterstitialLoadsForTheFirstRoundAndShowsAfterTheThird() throws Exception {
		launch();
		final InterstitialAd ad = interstitialAd();
		play();
		assertTrue(ad.isLoaded());
		// The ad listener logs onAdLoaded under the InterstitialSample tag.
		assertTrue(ShadowLog.getLogsForTag("InterstitialSample").stream().anyMatch(l -> l.msg.equals("onAdLoaded")));
		loseRound();
		play();
		loseRound();
		play();
		loseRound();
		until(() -> ad.getShowCount() == 1 && MainActivity.onShowAd == 0);
	}
}
