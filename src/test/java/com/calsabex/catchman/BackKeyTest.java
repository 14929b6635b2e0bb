/*
 * Presses Back on the menu and checks the EXIT? dialog: its negative button closes it and leaves
 * the process alive. After a second Back press, the positive button must kill the process, which
 * ShadowProcess records.
 */
package com.calsabex.catchman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.view.KeyEvent;

public class BackKeyTest extends GameRun {
	@Test
	public void backAsksToExitAndYesEndsTheProcess() {
		launch();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("EXIT?", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The process check is only meaningful once the dialog has closed, so the test waits for
		// that first.
		until(() -> !dialog.isShowing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		// The first dialog was dismissed, so a new Back press is needed to get a fresh dialog for
		// the positive button.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(() -> ShadowProcess.wasKilled(Process.myPid()));
	}
}
