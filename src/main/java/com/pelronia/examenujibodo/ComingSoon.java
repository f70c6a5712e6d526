/*
 * Slides a message image into place and only then reveals the main-menu and rate-us buttons. Each
 * onResume schedules a 50 ms task that raises the image's bottom margin and lowers its top margin
 * by 10 px per tick until the bottom margin reaches 0. The task then clamps both to 0, posts the
 * button reveal and the new params to the UI thread, and cancels itself. Back leads to the last
 * checkpoint.
 */
package com.pelronia.examenujibodo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class ComingSoon extends MainActivity {
	ImageView imageMessage;
	Timer timer;
	ImageView imageBackMainMenu;
	ImageView imageRateUs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coming_soon);
		imageMessage = (ImageView) findViewById(R.id.coming_soon_image_message);
		imageBackMainMenu = (ImageView) findViewById(R.id.coming_soon_button_main_menu);
		imageBackMainMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToMain();
			}
		});
		
		imageRateUs = (ImageView) findViewById(R.id.coming_soon_button_rate_us);
		imageRateUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getMarketURL()));
				startActivity(intent);
			}
		});

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPause and the finished task both null the field after cancel, because a cancelled
		// Timer cannot schedule again and would throw IllegalStateException.
		if (timer == null)
			timer = new Timer();
		timer.schedule(new TimerTask() {
			boolean finished = false;

			public void run() {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageMessage
						.getLayoutParams();
				int bottomMargin = params.bottomMargin;
				int topMargin = params.topMargin;
				Log.i("faa", "" + bottomMargin);
				bottomMargin += 10;
				topMargin -= 10;

				// Example: a bottom margin of -95 becomes -85, -75, … -5, then 5 on the tenth
				// tick, which is clamped to 0 and ends the slide.
				if (bottomMargin >= 0) {
					bottomMargin = 0;
					topMargin = 0;
					Runnable action = new Runnable() {

						@Override
						public void run() {
							imageBackMainMenu.setVisibility(View.VISIBLE);
							imageRateUs.setVisibility(View.VISIBLE);

						}
					};
					imageBackMainMenu.post(action);
					finished = true;
				}
				params.setMargins(params.leftMargin, topMargin,
						params.rightMargin, bottomMargin);
				updateMessageImagePosition(params);
				if (finished) {
					timer.cancel();
					timer.purge();
					timer = null;
				}
			}

			void updateMessageImagePosition(final FrameLayout.LayoutParams params) {
				Runnable setMessageParams = new Runnable() {
					public void run() {
						imageMessage.setLayoutParams(params);
					}
				};
				imageMessage.post(setMessageParams);

			}
		}, 0, 50);

	}

	@Override
	public void onBackPressed() {
		goToLastCheckPoint();
	}

}
