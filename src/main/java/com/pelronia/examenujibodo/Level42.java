/*
 * Heats a thermometer while it is pressed. A press that starts more than 100 px below the view's
 * top starts a 500 ms timer. Each tick adds 10 degrees and shows the matching image, and reaching
 * 50 calls goToNextLevel. Lifting the finger or dragging out of the view stops the timer, and
 * onPause stops it too. actualTemp is never reset, so separate presses add up.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class Level42 extends Level {

	ImageView imageThermometer;
	Timer timerTemp;
	int actualTemp = 10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void prepareLevel() {
		imageThermometer = (ImageView) findViewById(R.id.level42_image_thermometer);

		imageThermometer.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// y is measured from the view's top, so presses in the top 100 px don't start
					// heating.
					if (event.getY() > 100) {
						startTempTimer();
					}
					break;
				case MotionEvent.ACTION_UP:
					stopTimerTemp();
					break;
				case MotionEvent.ACTION_MOVE:
					// Leaving past the left, right or bottom edge stops heating; the top edge is
					// not checked.
					if (event.getX() < 0 || imageThermometer.getWidth() < event.getX() || imageThermometer.getHeight() < event.getY()) {
						stopTimerTemp();
					}
					break;

				default:
					break;
				}

				// Returning true claims the gesture, so this listener keeps getting MOVE and UP
				// events.
				return true;
			}
		});
	}

	@Override
	int getContentView() {
		return R.layout.level42;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level42;
	}

	@Override
	int getHintId() {
		return R.string.hint_level42;
	}

	void startTempTimer() {
		if (timerTemp == null) {
			timerTemp = new Timer();
			// Worked case: from 10 degrees, held without a break, the ticks give 20 at 0.5 s, 30
			// at 1.0 s, 40 at 1.5 s and 50 at 2.0 s, which wins.
			timerTemp.schedule(new TimerTask() {

				@Override
				public void run() {
					actualTemp += 10;

					int imageId = 0;
					switch (actualTemp) {
					case 20:
						imageId = R.drawable.level80_temp20;
						break;
					case 30:
						imageId = R.drawable.level80_temp30;
						break;
					case 40:
						imageId = R.drawable.level80_temp40;
						break;
					case 50:
						imageId = R.drawable.level80_temp40;
						goToNextLevel();
						break;
					// Any value past 50 keeps showing the temp40 image.
					default:
						imageId = R.drawable.level80_temp40;
						break;
					}

					// A final copy lets the anonymous Runnable capture the image id; post moves
					// setImageResource to the UI thread.
					final int img = imageId;
					Runnable action = new Runnable() {

						@Override
						public void run() {
							imageThermometer.setImageResource(img);
						}
					};
					imageThermometer.post(action);

				}
			}, 500, 500);
		}
	}

	void stopTimerTemp() {
		if (timerTemp != null) {
			timerTemp.cancel();
			timerTemp.purge();
			timerTemp = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopTimerTemp();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
