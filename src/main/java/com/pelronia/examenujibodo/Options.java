/*
 * Shows the options layout with the switch set from the stored sound flag and writes each change
 * of the switch to the preferences.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.widget.CompoundButton;

/**
 * Turns the game's sound on and off; switching it off pauses every sound playing.
 */
public class Options extends MainActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);
		CompoundButton sound = (CompoundButton) findViewById(R.id.options_switch_sound);
		sound.setChecked(isSoundOn());
		sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean on) {
				// Stored at once, so later playAudio calls on any screen obey it; switching back
				// on does not restart sounds paused here.
				getPreferences().edit().putBoolean(SOUND, on).apply();
				if (!on) {
					// Walks the application-wide list, which includes sounds started by other
					// screens.
					for (Media media : getAudios()) {
						media.pause();
					}
				}
			}
		});
	}
}
