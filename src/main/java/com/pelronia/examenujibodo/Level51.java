/*
 * Runs a tilt level. onSensorChanged stores the accelerometer's x value, and a Timer started in
 * onResume reads it every 50 ms to nudge the ball by raising its right margin. The level advances
 * once the ball's bounds lie inside the arc's. onPause unregisters the sensor and cancels the
 * timer. Touching the ball or the arc calls perderPuntos.
 */
package com.pelronia.examenujibodo;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class Level51 extends Level implements SensorEventListener {
	
	private ImageView imageViewBall,imageViewArc;
	Timer timer;
	private SensorManager sensorManager;
	private Sensor mSensor;
	private float x;
	/**
	 * Set to false on the first goal so the delayed level change is scheduled only once while the
	 * timer keeps ticking.
	 */
	boolean win = true;
	
	View.OnTouchListener onTouchLosePoints = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				perderPuntos();

			}
			
			return true;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	public void prepareLevel() {
		imageViewBall = (ImageView) findViewById(R.id.level51_image_ball);
		imageViewArc = (ImageView) findViewById(R.id.level51_image_arc);

		imageViewBall.setOnTouchListener(onTouchLosePoints);
		imageViewArc.setOnTouchListener(onTouchLosePoints);
	}
	
	void createTimer() {
		timer = new Timer();
		// The task runs on the Timer's own thread. params are edited there, but post makes
		// setLayoutParams run on the UI thread.
		timer.schedule(new TimerTask() {

			@Override
			public void run() {

				final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageViewBall
						.getLayoutParams();

				// values[0] is acceleration along the device's x axis in m/s², gravity included,
				// so only a moderate positive sideways tilt moves the ball. A reading of 5.2 adds
				// 8 px per tick, which is 160 px per second. A reading of 0 (flat) or 9 adds
				// nothing.
				if (x < 8f && x > 3f)
					params.rightMargin += 8;

				Runnable task = new Runnable() {
					public void run() {
						imageViewBall.setLayoutParams(params);
					}
				};
				imageViewBall.post(task);
				
				if (Goal() && win){
					win = false;
					goToNextLevelDelayed(500);
				}

			}
		}, 0L, 50L);
	}
	
	/**
	 * Compares layout bounds in parent coordinates. Rect.contains is true only when the whole ball
	 * rectangle lies inside the arc rectangle, so a partial overlap is not enough.
	 */
	boolean Goal(){
		Rect areaBall = new Rect(imageViewBall.getLeft(), imageViewBall.getTop()
				, imageViewBall.getRight(), imageViewBall.getBottom());

			Rect areaArc = new Rect(imageViewArc.getLeft(), imageViewArc.getTop()
					, imageViewArc.getRight(), imageViewArc.getBottom());

			return areaArc.contains(areaBall);

	}

	@Override
	int getContentView() {
		return R.layout.level51;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level51;
	}

	@Override
	int getHintId() {
		return R.string.hint_level51;
	}

	@Override
	protected void onResume() {
		if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
			mSensor = sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		sensorManager.registerListener(this, mSensor,
				SensorManager.SENSOR_DELAY_NORMAL);
		super.onResume();
		// A new timer is made on each resume, because onPause cancels the previous one and sets
		// the field to null.
		createTimer();
	}

	@Override
	protected void onPause() {
		sensorManager.unregisterListener(this);
		super.onPause();
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (mSensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			x = event.values[0];
		}
	}

}
