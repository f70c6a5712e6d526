/*
 * Counts shakes from the accelerometer and moves to the next level after the fifth; the fan and
 * boy images only run onclickLosePoints. Each counted shake also calls vibrate(200), after
 * activateVibration in onCreate. Events are registered at SENSOR_DELAY_GAME in onResume and
 * unregistered in onPause, so shakes only count while the level is visible.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;

public class Level69 extends Level implements SensorEventListener {
	private SensorManager sensorManager;
	private final int SHAKE_THRESHOLD = 1400;
	ImageView imageFan, imageBoy;
	int timesShaked;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		activateVibration();
	}

	@Override
	public void prepareLevel() {
		// Reset here so each preparation of the level starts counting from zero.
		timesShaked = 0;
		imageFan = (ImageView) findViewById(R.id.level69_image_fan);
		imageBoy = (ImageView) findViewById(R.id.level69_image_boy);
		imageFan.setOnClickListener(onclickLosePoints);
		imageBoy.setOnClickListener(onclickLosePoints);
	}

	@Override
	int getContentView() {
		return R.layout.level69;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level69;
	}

	@Override
	int getHintId() {
		return R.string.hint_level69;
	}

	/**
	 * Starting at -1 lets the first event pass the 100 ms gate; its diffTime is then the whole
	 * clock value, so its speed is tiny and it mostly seeds lastX, lastY and lastZ.
	 */
	long lastUpdate = -1;
	float lastX, lastY, lastZ;

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void onSensorChanged(SensorEvent event) {
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ACCELEROMETER:
			long curTime = System.currentTimeMillis();
			// Samples closer than 100 ms to the last accepted one are ignored, so one shake cannot
			// be counted on every event.
			if ((curTime - lastUpdate) > 100) {
				long diffTime = (curTime - lastUpdate);
				lastUpdate = curTime;

				float x = event.values[SensorManager.DATA_X];
				float y = event.values[SensorManager.DATA_Y];
				float z = event.values[SensorManager.DATA_Z];

				// Change of the axis sum per millisecond, scaled by 10000: a sum change of 15 over
				// 105 ms gives about 1428, just over SHAKE_THRESHOLD.
				float speed = Math.abs(x + y + z - lastX - lastY - lastZ)
						/ diffTime * 10000;

				lastX = x;
				lastY = y;
				lastZ = z;

				if (speed > SHAKE_THRESHOLD) {
					timesShaked += 1;
					vibrate(200);
					// Exactly 5 triggers the move; later shakes still vibrate but skip this
					// branch.
					if (timesShaked == 5) {
						goToNextLevel();
					}
				}
			}
			break;
		}
	}
}
