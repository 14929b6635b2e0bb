/* Stand-in for the AndEngine (GLES1) game engine, written from this project's calls: no drawing. */
package org.anddev.andengine.audio.music;

/** A track: no device plays it, its state is kept for a run to read. */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;

	/**
	 * Nothing is heard, unlike AndEngine, where play starts an Android MediaPlayer.
	 */
	public void play() { mPlaying = true; }

	public void pause() { mPlaying = false; }

	public boolean isPlaying() { return mPlaying; }

	public void setLooping(final boolean pLooping) { mLooping = pLooping; }

	public boolean isLooping() { return mLooping; }

	public void setVolume(final float pVolume) { mVolume = pVolume; }

	public float getVolume() { return mVolume; }
}
