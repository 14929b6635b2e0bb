/* Stand-in for Google Play games services, written from this project's calls: no server is reached. */
package com.google.android.gms.common.api;

import android.content.Context;

/** The games client: connect succeeds at once, as a plain stand-in of a sign-in. */
public class GoogleApiClient {
	private volatile boolean mConnected;

	public static class Builder {
		public Builder(final Context context) {
		}

		public GoogleApiClient build() {
			return new GoogleApiClient();
		}
	}

	/**
	 * Connects at once; the real client connects asynchronously and can fail.
	 */
	public void connect() { mConnected = true; }

	public void disconnect() { mConnected = false; }

	public boolean isConnected() { return mConnected; }
}
