/* Stand-in for the AndEngine (GLES1) game engine, written from this project's calls: no drawing. */
package org.anddev.andengine.audio.music;

import java.io.IOException;

import android.content.Context;
import android.util.Log;

public class MusicFactory {
	/** Opens the asset, so that a missing track throws IOException. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		Log.d("AndEngine", "music " + pAssetPath);
		// Unlike AndEngine, no MediaPlayer is prepared for the track.
		return new Music();
	}
}
