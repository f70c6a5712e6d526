/*
 * Stand-in for the Facebook SDK's Session (Facebook sign-in is not rebuilt in this build).
 * Nothing here opens a session, so the active session stays null.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {
	private static Session activeSession;

	public static Session getActiveSession() {
		return activeSession;
	}

	public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
		return false;
	}
}
