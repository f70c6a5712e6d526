/*
 * Failure screen that rewinds the current level to the last checkpoint and offers a button to
 * return there. onCreate searches getLevels() for the stored checkpoint class and sets the first
 * match as the actual level, or the first entry when the checkpoint is still Main; with no match
 * the level stays as it was. The fail sound plays without looping, and back goes to the main menu.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class GameOver extends MainActivity {
	Media backgroundAudio;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_over);

		if (getLastCheckpoint() != Main.class) {
			Class<?>[] levels = getLevels();
			for (int i = 0; i < levels.length; i++) {
				if (levels[i] == getLastCheckpoint()) {
					setActualLevel(levels[i]);
					break;
				}
			}
		} else {
			setActualLevel(getLevels()[0]);

		}
		TextView textMessage = (TextView) findViewById(R.id.gameover_text_mensaje);
		textMessage.setTypeface(getTf());

		ImageView button = (ImageView) findViewById(R.id.gameover_image_last_checkpoint);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				goToLastCheckPoint();

			}
		});
		backgroundAudio = playAudio(R.raw.sound_fail);
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (backgroundAudio != null)

			backgroundAudio.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (backgroundAudio != null)

			backgroundAudio.play();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (backgroundAudio != null){
			getAudios().remove(backgroundAudio);

		}
	}
	@Override
	public void onBackPressed() {
		goToMain();
	}
	
}
