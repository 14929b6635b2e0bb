/*
 * Waits for the first URLQ log line and checks the report URL: type 3, an install id, resolution
 * 320X470, the locale and today's day.month.year, ending with OtherInfo=0.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import android.provider.Settings;

public class StatsReportTest extends GameRun {
	@Test
	public void theReportUrlIsBuiltAndSent() {
		launch();
		until(() -> !ShadowLog.getLogsForTag("URLQ").isEmpty());
		final String url = ShadowLog.getLogsForTag("URLQ").get(0).msg;
		final String androidId = "" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Builds the expected install id: the high 64 bits come from the ANDROID_ID text's hash,
		// and the low 64 bits repeat the hash of the text null in both 32-bit halves.
		final String install = new UUID(androidId.hashCode(), ((long) "null".hashCode() << 32) | ("null".hashCode() & 0xffffffffL)).toString();
		// Calendar.MONTH counts from 0, hence the + 1 in the expected date.
		final Calendar c = Calendar.getInstance();
		assertTrue(url, url.startsWith("http://www.stats.example/?Type=3&install=" + install + "&resolution=320X470&lang="
				+ Locale.getDefault() + "&Date=" + c.get(Calendar.DAY_OF_MONTH) + "." + (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.YEAR)));
		assertTrue(url, url.endsWith("&OtherInfo=0"));
	}
}
