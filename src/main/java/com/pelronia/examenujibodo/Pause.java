package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;

/**
 * Shown while a level is paused; Continue (or Back) closes it and the level's clock runs again.
 */
public class Pause extends MainActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pause);
		findViewById(R.id.pause_button_continue).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
