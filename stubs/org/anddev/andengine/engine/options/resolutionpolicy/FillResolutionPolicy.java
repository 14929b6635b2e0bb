/* Stand-in for the AndEngine (GLES1) game engine, written from this project's calls: no drawing. */
package org.anddev.andengine.engine.options.resolutionpolicy;

/** The engine's view fills the screen. */
public class FillResolutionPolicy {
}
