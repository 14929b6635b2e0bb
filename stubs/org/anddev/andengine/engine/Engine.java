/* Stand-in for the AndEngine (GLES1) game engine, written from this project's calls: no drawing. */
package org.anddev.andengine.engine;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

import android.view.MotionEvent;
import android.view.View;

/**
 * Ticks about 60 frames a second on an update thread of its own: each frame runs the queued
 * runnables, then the queued touches, then the update handlers, then the scene. A frame holds the
 * engine's monitor, so a reader that holds it sees whole frames.
 */
public class Engine {
	private static final float SECONDS_PER_FRAME = 1 / 60f;

	private final EngineOptions mEngineOptions;
	private final MusicManager mMusicManager = new MusicManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	private final ArrayList<TouchEvent> mTouchEvents = new ArrayList<TouchEvent>();
	private volatile Scene mScene;
	private volatile Thread mUpdateThread;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() { return mEngineOptions; }

	public MusicManager getMusicManager() { return mMusicManager; }

	public TextureManager getTextureManager() { return mTextureManager; }

	public FontManager getFontManager() { return mFontManager; }

	public void setScene(final Scene pScene) { mScene = pScene; }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		synchronized (mUpdateHandlers) {
			mUpdateHandlers.add(pUpdateHandler);
		}
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (mRunnables) {
			mRunnables.add(pRunnable);
		}
	}

	/** A touch on the engine's view, queued in scene coordinates. */
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		final Camera camera = mEngineOptions.getCamera();
		float x = pEvent.getX(), y = pEvent.getY();
		if (pView.getWidth() > 0 && pView.getHeight() > 0) {
			// Scales by view size only and ignores where the camera sits, unlike AndEngine, which
			// also adds the camera's left and top edge, so touches land off target after
			// setCenter.
			x = x * camera.getWidth() / pView.getWidth();
			y = y * camera.getHeight() / pView.getHeight();
		}
		synchronized (mTouchEvents) {
			mTouchEvents.add(new TouchEvent(pEvent.getActionMasked(), x, y));
		}
		return true;
	}

	public synchronized void start() {
		if (mUpdateThread != null) {
			return;
		}
		mUpdateThread = new Thread("UpdateThread") {
			@Override
			public void run() {
				while (mUpdateThread == this) {
					onTickUpdate();
					try {
						Thread.sleep(16);
					} catch (final InterruptedException e) {
						return;
					}
				}
			}
		};
		mUpdateThread.setDaemon(true);
		mUpdateThread.start();
	}

	public synchronized void stop() {
		if (mUpdateThread != null) {
			mUpdateThread.interrupt();
			mUpdateThread = null;
		}
	}

	private synchronized void onTickUpdate() {
		for (final Runnable runnable : copyOf(mRunnables, true)) {
			runnable.run();
		}
		final Scene scene = mScene;
		for (final TouchEvent touchEvent : copyOf(mTouchEvents, true)) {
			if (scene != null) {
				scene.onSceneTouchEvent(touchEvent);
			}
		}
		for (final IUpdateHandler updateHandler : copyOf(mUpdateHandlers, false)) {
			// Always a fixed 1/60 s, whatever time really passed, unlike AndEngine, which passes
			// the time measured since the last tick.
			updateHandler.onUpdate(SECONDS_PER_FRAME);
		}
		if (scene != null) {
			scene.onUpdate(SECONDS_PER_FRAME);
		}
	}

	/** A copy of the list taken under its lock, emptying it when asked. */
	private static <T> ArrayList<T> copyOf(final ArrayList<T> pList, final boolean pClear) {
		synchronized (pList) {
			final ArrayList<T> copy = new ArrayList<T>(pList);
			if (pClear) {
				pList.clear();
			}
			return copy;
		}
	}
}
