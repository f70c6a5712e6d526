/*
 * Final screen that shows the IQ to two decimals and picks its texts by version. When
 * isFullVersion() is true or isWithBuyPro() is false, the buy-pro button is hidden and the
 * end_game_title and end_game_message strings are shown; otherwise the button is visible, opens
 * getVersionProURL(), and the title2 and message2 strings appear. The looping checkpoint sound
 * follows pause and resume and is removed from getAudios() on destroy; both back paths go to the
 * main menu.
 */
package com.pelronia.examenujibodo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class EndGame extends MainActivity {
	
	Media backgroundAudio;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.end_game);
		ImageView imageBuyPro = (ImageView) findViewById(R.id.end_game_buy_pro);
		TextView textTitle = (TextView) findViewById(R.id.end_game_title);
		TextView textMessage = (TextView) findViewById(R.id.end_game_text_message);
		TextView textIQ = (TextView) findViewById(R.id.end_game_text_iq);
		textTitle.setTypeface(getTf());
		textMessage.setTypeface(getTf());
		textIQ.setTypeface(getTf());
		textIQ.setText(getString(R.string.score,
				String.format("%.2f", getActualIQ())));
		imageBuyPro.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getVersionProURL()));
				startActivity(intent);

			}
		});
		
		ImageView imageHeyzap = (ImageView) findViewById(R.id.end_game_button_heyzap);
		
		// The ad button follows the isWithHeyzap() flag alone, independent of the version checks
		// below.
		if(isWithHeyzap())
			imageHeyzap.setVisibility(View.VISIBLE);
		else
			imageHeyzap.setVisibility(View.GONE);
		
		if (isFullVersion() || !isWithBuyPro()) {
			// INVISIBLE rather than GONE, so the button keeps its layout space and the other views
			// don't shift.
			imageBuyPro.setVisibility(View.INVISIBLE);
			textTitle.setText(getString(R.string.end_game_title));
			textMessage.setText(getString(R.string.end_game_message));
		}
		else {
			imageBuyPro.setVisibility(View.VISIBLE);
			textTitle.setText(getString(R.string.end_game_title2));
			textMessage.setText(getString(R.string.end_game_message2));
		}

		ImageView buttonBack = (ImageView) findViewById(R.id.end_game_button_back);
		buttonBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goToMain();

			}
		});
		backgroundAudio = playAudio(R.raw.sound_checkpoint);
		if (backgroundAudio != null)
			backgroundAudio.setLooping(true);
	}
	public void heyzapClicked(View view){
		
		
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
