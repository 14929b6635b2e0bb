/* Stand-in for Google Mobile Ads, written from this project's calls: no ad network is reached. */
package com.google.android.gms.ads;

import android.content.Context;

/** Plain: a request loads at once; show() shows a loaded ad once and counts it. */
public final class InterstitialAd {
	private AdListener mAdListener;
	private boolean mLoaded;
	private int mShowCount;

	public InterstitialAd(final Context context) {
	}

	public void setAdUnitId(final String adUnitId) {
	}

	public void setAdListener(final AdListener adListener) { mAdListener = adListener; }

	public AdListener getAdListener() { return mAdListener; }

	/**
	 * Loads at once, calling onAdLoaded synchronously; the real class fetches over the network
	 * first.
	 */
	public void loadAd(final AdRequest adRequest) {
		mLoaded = true;
		if (mAdListener != null) {
			mAdListener.onAdLoaded();
		}
	}

	public boolean isLoaded() { return mLoaded; }

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			mShowCount++;
		}
	}

	public int getShowCount() { return mShowCount; }
}
