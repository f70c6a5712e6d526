/*
 * A shaking level that cools a thermometer. Accelerometer readings are sampled at most every 100
 * ms and scored the same way as in the bottle level. Each shake over SHAKE_THRESHOLD vibrates the
 * device and steps the thermometer picture down. The fourth shake goes to the next level. Tapping
 * the thermometer costs points.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;

public class Level80 extends Level implements SensorEventListener {

	private SensorManager sensorManager;
	ImageView imageThermometer;    
	/**
	 * The count is reset in prepareLevel, not at its declaration, and increased only by shakes
	 * over the threshold.
	 */
	int timesShaked;

	float lastX;
	float lastY;
	float lastZ;
	private final int SHAKE_THRESHOLD = 1400;
	/**
	 * The value -1 lets the first reading pass the 100 ms gate; its huge diffTime gives a speed
	 * close to zero.
	 */
	long lastUpdate = -1;

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		activateVibration();
	}

	@Override
	public void prepareLevel() {
		timesShaked = 0;
		imageThermometer = (ImageView) findViewById(R.id.level80_image_thermometer);
		imageThermometer.setOnClickListener(onclickLosePoints);
	}

	@Override
	int getContentView() {
		return R.layout.level80;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level80;
	}
	
	@Override
	int getHintId() {
		return R.string.hint_level80;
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
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ACCELEROMETER:
			long curTime = System.currentTimeMillis();
			// only allow one update every 100ms.
			if ((curTime - lastUpdate) > 100) {
				long diffTime = (curTime - lastUpdate);
				lastUpdate = curTime;

				float x = event.values[SensorManager.DATA_X];
				float y = event.values[SensorManager.DATA_Y];
				float z = event.values[SensorManager.DATA_Z];

				// For example, a change of 15 in the axis sum over 101 ms scores about 1485, which
				// is over 1400.
				float speed = Math.abs(x + y + z - lastX - lastY - lastZ)
						/ diffTime * 10000;

				// The previous values are stored before the threshold test, so each sample is
				// compared with the one before it, whether or not that one was a shake.
				lastX = x;
				lastY = y;
				lastZ = z;

				if (speed > SHAKE_THRESHOLD) {
					timesShaked++;

					vibrate(200);

					// Shakes 1 to 3 show the 30, 20 and 10 temperature pictures. The fourth shake
					// wins, and later shakes match no case.
					switch (timesShaked) {
					case 1:
						imageThermometer.setImageResource(R.drawable.level80_temp30);
						break;
					case 2:
						imageThermometer.setImageResource(R.drawable.level80_temp20);
						break;
					case 3:
						imageThermometer.setImageResource(R.drawable.level80_temp10);
						break;
					case 4:
						goToNextLevel();
						break;
					}
				}
			}
			break;
		}
	}

}
