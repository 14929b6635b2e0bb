/* Stand-in for the AndEngine (GLES1) game engine, written from this project's calls: no drawing. */
package org.anddev.andengine.audio.music;

/**
 * Holds no tracks, unlike AndEngine's manager.
 */
public class MusicManager {
}
