/* Stand-in for Google Mobile Ads, written from this project's calls: no ad network is reached. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(final int errorCode) {
	}
}
