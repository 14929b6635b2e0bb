/*
 * On a 540x960 dp xhdpi screen, which is 1080 pixels wide, checks that the game picks the gfxX art
 * and the regular font at size 56.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

public class TierTest extends GameRun {
	@Test
	@Config(qualifiers = "w540dp-h960dp-xhdpi")
	public void aLargePhonePicksTheXArt() {
		launch();
		assertEquals(1080, MainActivity.DisplayWidth);
		assertTrue(ShadowLog.getLogsForTag("AndEngine").stream().anyMatch(l -> l.msg.equals("texture gfxX/BG.png")));
		assertTrue(ShadowLog.getLogsForTag("AndEngine").stream().anyMatch(l -> l.msg.equals("font fonts/PT_REGULAR.ttf 56.0")));
	}
}
