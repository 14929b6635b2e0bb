/*
 * Wraps one GoogleApiClient built for the given activity. The activity's onStart and onStop
 * connect and disconnect it, and isSignedIn reports only whether it is connected at that moment.
 * It can also show a plain message dialog on that activity.
 */
package com.calsabex.catchman.google.services;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds the games client of an activity and tells whether the player is signed in.
 */
public class GameHelper {

	private final Activity mActivity;
	private final GoogleApiClient mGoogleApiClient;

	public GameHelper(final Activity activity) {
		mActivity = activity;
		mGoogleApiClient = new GoogleApiClient.Builder(activity).build();
	}

	public void onStart() {
		mGoogleApiClient.connect();
	}

	public void onStop() {
		mGoogleApiClient.disconnect();
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public boolean isSignedIn() {
		return mGoogleApiClient.isConnected();
	}

	public void makeSimpleDialog(final String text) {
		// The OK button has a null listener, so tapping it only dismisses the dialog; like any
		// Android dialog, this must run on the UI thread.
		new AlertDialog.Builder(mActivity).setMessage(text).setNeutralButton(android.R.string.ok, null).create().show();
	}
}
