/*
 * Links the games client's connection to the activity's lifecycle through a GameHelper made in
 * onCreate. It also copies the engine into a static field so code outside the activity can reach
 * it.
 */
package com.calsabex.catchman.google.services;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.ui.activity.BaseGameActivity;

import android.os.Bundle;

/**
 * The engine's BaseGameActivity joined to the games sign-in: the games client connects when the
 * activity starts and disconnects when it stops.
 */
public abstract class GBaseGameActivity extends BaseGameActivity {

	// The engine that onLoadEngine gave, for the scenes and MainActivity's own calls
	public static Engine mEngine;

	protected GameHelper mHelper;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The engine activity's onCreate is what loads the engine, so this copy must come after
		// the super call or it would store null.
		mEngine = super.mEngine;
		// onStart calls mHelper, so it must exist by then; Android always runs onCreate before
		// onStart.
		mHelper = new GameHelper(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}

	public GameHelper getGameHelper() {
		return mHelper;
	}
}
