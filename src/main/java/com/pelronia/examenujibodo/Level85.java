/*
 * Runs a level that wakes the bat when the device is turned face-down while held still.
 * Accelerometer samples set passed to true while the phone moves fast. Orientation events show the
 * awake bat and the sun and advance, but only while passed is false. Both sensors are registered
 * in onResume and released together in onPause.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.ImageView;

public class Level85 extends Level implements SensorEventListener{

	private ImageView level85Bat;
	private ImageView level85Sun;
	private SensorManager sensorManager;
	/**
	 * Starting as true blocks the orientation check until an accelerometer sample has measured the
	 * device as slow.
	 */
	private boolean passed = true;	
	long lastUpdate = -1;
	float lastX, lastY, lastZ;
	
	@Override
	int getContentView() {
		return R.layout.level85;
	}

	@Override
	float getPointsLevel() {
		return 10.f;
	}

	@Override
	void prepareLevel() {
		sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
		level85Bat=(ImageView) findViewById(R.id.level85_bat);
		level85Sun=(ImageView) findViewById(R.id.level85_sun);
		
		level85Sun.setAlpha(0);
		
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level85;
	}

	@Override
	int getHintId() {
		return R.string.hint_level85;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		float xSh;
		float ySh;
		float zSh;
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ACCELEROMETER:
			long curTime = System.currentTimeMillis();
			if ((curTime - lastUpdate) > 100) {
				long diffTime = (curTime - lastUpdate);
				lastUpdate = curTime;
				
				xSh = event.values[0];
				ySh = event.values[1];
				zSh = event.values[2];
				
				// This is the change in the axis sum per millisecond, scaled by 10000. A change of
				// 2 over 120 ms gives 2 / 120 * 10000 ≈ 167, which is above 150, so passed becomes
				// true.
				float speed = Math.abs(xSh + ySh + zSh - lastX - lastY - lastZ) / diffTime * 10000;
				lastX = xSh; lastY = ySh; lastZ = zSh;
				if (speed > 150) {
					passed = true;
				} else {
					passed = false;
				}
			}
			break;
		case Sensor.TYPE_ORIENTATION:
			float z = event.values[2];
			float y = event.values[1];
			// Roll within 20 degrees of flat and pitch beyond 170 either way together mean the
			// screen faces down. The last accelerometer sample must also have been slow.
			if (Math.abs(z) < 20 && Math.abs(y) > 170 && passed == false) {
				level85Bat.setImageResource(R.drawable.level85_bat_awake);
				level85Sun.setAlpha(250);
				goToNextLevelDelayed(1500);
			}
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}
	
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}
}
