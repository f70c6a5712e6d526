/*
 * A TV image is lifted by holding the device face down and falls when the device is held
 * otherwise. The sensor callback only stores x, y and z. A 50 ms timer reads those values and
 * moves the image. Face down, the bottom margin grows by 2 per tick, and reaching 90 wins.
 * Otherwise it shrinks by 3 per tick down to a floor of 40. At the floor, the image turns broken
 * and restartLevel runs 500 ms later. That call costs points, puts the TV back at margin 203 and
 * starts the timer again. onPause cancels both timers and onResume restarts the gravity timer.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class Level40 extends Level implements SensorEventListener {

	ImageView imageViewTv;

	int timesRedButtonPressed = 0;
	Timer timer;
	Timer timer2;
	private Sensor mSensor;
	private SensorManager sensorManager;
	private float x, y, z;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

	}

	@Override
	public void prepareLevel() {
		imageViewTv = (ImageView) findViewById(R.id.level40_image_tv);
		imageViewTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});

		startTimerGravity();
	}

	void startTimerGravity() {

		timer = new Timer();
		timer.schedule(new TimerTask() {
			// Belongs to one timer task, so each run of startTimerGravity can call goToNextLevel
			// at most once.
			boolean passed = false;

			@Override
			public void run() {
				// This is the view's own LayoutParams object; the timer thread changes its margin
				// and then re-applies it on the UI thread.
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageViewTv.getLayoutParams();

				if (x < 3 && y < 1 && z < 0) {
					// Worked case: starting from the floor of 40, face down, 25 ticks (1.25 s)
					// reach 90.
					params.bottomMargin += 2;

					if (params.bottomMargin >= 90 && !passed) {
						passed = true;
						timer.cancel();
						timer.purge();
						goToNextLevel();
					}
				} else {
					// Worked case: from 203, 54 ticks bring the margin to 41, and the 55th goes to
					// 38, which is clamped to 40, so the fall takes about 2.75 s.
					params.bottomMargin -= 3;
					// The clamp makes the == 40 check below reachable; without it a step such as
					// 41 to 38 would skip straight past the floor.
					if (params.bottomMargin < 40) {
						params.bottomMargin = 40;
					}

					// At the floor the broken image is posted, the restart waits 500 ms (onPause
					// cancels it if the level is left), and this timer is cancelled so ticks stop.
					if (params.bottomMargin == 40) {
						Runnable action = new Runnable() {

							@Override
							public void run() {
								imageViewTv.setImageResource(R.drawable.level40_broken_tv);
							}
						};
						imageViewTv.post(action);
						// Kept in a field so onPause can cancel a restart that is still pending.
						timer2 = new Timer();
						timer2.schedule(new TimerTask() {

							@Override
							public void run() {
								restartLevel();
								timer2.cancel();
								timer2.purge();
							}
						}, 500);
						// Cancelling from inside its own task lets this run finish, so
						// updateTvImagePosition still applies the floor margin.
						timer.cancel();
						timer.purge();
					}
				}

				updateTvImagePosition(params);

			}
		}, 0, 50);
	}

	/**
	 * setLayoutParams has to run on the UI thread; post queues it there from the timer threads.
	 */
	void updateTvImagePosition(final FrameLayout.LayoutParams params) {
		Runnable setTvParams = new Runnable() {
			@Override
			public void run() {
				imageViewTv.setLayoutParams(params);
			}
		};
		imageViewTv.post(setTvParams);
	}

	void restartLevel() {
		perderPuntos();
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageViewTv.getLayoutParams();
		// Only the bottom margin changes; the other three margins keep their current values.
		params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 203);

		Runnable action = new Runnable() {

			@Override
			public void run() {
				imageViewTv.setImageResource(R.drawable.level40_tv);
			}
		};
		imageViewTv.post(action);

		updateTvImagePosition(params);

		// Runs on timer2's thread and creates a new Timer, because the old one was cancelled at
		// the floor.
		startTimerGravity();
	}

	@Override
	int getContentView() {
		return R.layout.level40;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level40;
	}

	@Override
	int getHintId() {
		return R.string.hint_level40;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
			mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		}
		sensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
		// onPause nulls timer, so resuming starts gravity fresh; the check stops a second timer
		// while one is running.
		if (timer == null) {
			startTimerGravity();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timer2 != null) {
			timer2.cancel();
		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		// Only stores the reading; the gravity timer acts on it on its next tick.
		if (mSensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			x = event.values[0];
			y = event.values[1];
			z = event.values[2];

		}

	}

}
