/* Stand-in for the AndEngine (GLES1) game engine, written from this project's calls: no drawing. */
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	final ArrayList<Music> mMusics = new ArrayList<Music>();
}
