package com.pelronia.examenujibodo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Invites friends through Facebook's web share page for the game's store page.
 */
public class FacebookHelper {
	static final String SHARE_URL = "https://www.facebook.com/sharer/sharer.php?u=";
	private final Activity activity;

	public FacebookHelper(Activity activity) {
		this.activity = activity;
	}

	public void openInviteFriendsDialog() {
		String marketURL = ((MainActivity) activity).getMarketURL();
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SHARE_URL + Uri.encode(marketURL))));
	}
}
