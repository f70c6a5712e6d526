/*
 * Runs a shake level. Accelerometer readings, sampled at most every 100 ms, become a speed figure,
 * and each sample above SHAKE_THRESHOLD counts as a shake and vibrates for 200 ms. The fifth shake
 * shows the broken glass and advances after one second. Tapping the glass or the ball costs
 * points.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;

public class Level89 extends Level implements SensorEventListener {
	
	private SensorManager sensorManager;
	private ImageView ball;
	private ImageView glass;
	private final int SHAKE_THRESHOLD = 1400;
	int timesShaked;
	long lastUpdate = -1;
	float lastX, lastY, lastZ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
		activateVibration();
	}
	
	@Override
	int getContentView() {
		return R.layout.level89;
	}

	@Override
	float getPointsLevel() {
		return 10.f;
	}

	@Override
	void prepareLevel() {
		// Resetting here makes each preparation of the level count shakes from zero.
		timesShaked = 0;
		glass = (ImageView) findViewById(R.id.level89_glass);
		ball = (ImageView) findViewById(R.id.level89_ball);
		
		glass.setOnClickListener(onclickLosePoints);
		ball.setOnClickListener(onclickLosePoints);
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level89;
	}

	@Override
	int getHintId() {
		return R.string.hint_level89;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x;
		float y;
		float z;
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ACCELEROMETER:
			long curTime = System.currentTimeMillis();
			if ((curTime - lastUpdate) > 100) {
				long diffTime = (curTime - lastUpdate);
				lastUpdate = curTime;
				
				x = event.values[0];
				y = event.values[1];
				z = event.values[2];
				
				// This is the change in the axis sum per millisecond, times 10000. A change of 20
				// over 110 ms gives 20 / 110 * 10000 ≈ 1818, which is above 1400 and counts as a
				// shake.
				float speed = Math.abs(x + y + z - lastX - lastY - lastZ) / diffTime * 10000;
				lastX = x; lastY = y; lastZ = z;
				if (speed > SHAKE_THRESHOLD) {
					timesShaked++;
					vibrate(200);
					// Testing with == breaks the glass and schedules the advance once. Later
					// shakes still vibrate but do nothing else.
					if (timesShaked==5) {
						glass.setImageResource(R.drawable.level89_broken_glass);
						goToNextLevelDelayed(1000);
					}
				}
			}
			break;
		}
	}
}
