/*
 * Shake level: an accelerometer listener, registered in onResume and removed in onPause, counts
 * strong shakes. On the fifth shake it breaks the milk image and advances one second later. Each
 * counted shake vibrates for 200 ms. Touching the cat or the milk costs points instead.
 */
package com.pelronia.examenujibodo;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;

public class Level12 extends Level implements SensorEventListener {
	ImageView imageMilk;
	ImageView imageCat;
	
	private SensorManager sensorManager;
	/**
	 * Starting at -1 lets the first event pass the 100 ms gap; its huge time gap yields a tiny
	 * speed, so that event only seeds the last readings.
	 */
	long lastUpdate = -1;  
	float lastX, lastY, lastZ; 
	private final int SHAKE_THRESHOLD = 1400;
	
	int timesShaked;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		activateVibration();
	}

	@Override
	void prepareLevel() {
		timesShaked = 0;
		imageCat = (ImageView) findViewById(R.id.level12_image_cat);
		imageMilk = (ImageView) findViewById(R.id.level12_image_milk);
	
		imageCat.setOnClickListener(onclickLosePoints);
		imageMilk.setOnClickListener(onclickLosePoints);
	}

	@Override
	int getContentView() {
		return R.layout.level12;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level12;
	}

	@Override
	int getHintId() {
		return R.string.hint_level12;
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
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

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){  
			long curTime = System.currentTimeMillis();  
			// Readings closer than 100 ms apart are skipped, which spaces out the samples.
			if ((curTime - lastUpdate) > 100){  
				long diffTime = (curTime - lastUpdate);  
				lastUpdate = curTime;  

				float x = event.values[SensorManager.DATA_X];  
				float y = event.values[SensorManager.DATA_Y];  
				float z = event.values[SensorManager.DATA_Z];  

				// Change in the sum of the three axes per millisecond, times 10000: a sum change
				// of 15 over 100 ms gives 1500, which is over the 1400 threshold.
				float speed = Math.abs(x+y+z - lastX - lastY - lastZ) / diffTime * 10000;  

				lastX = x;  
				lastY = y;  
				lastZ = z;  

				if (speed > SHAKE_THRESHOLD) {  
					timesShaked++;
					vibrate(200);
					// Only the fifth shake acts; later shakes still vibrate but do not repeat the
					// advance.
					if (timesShaked == 5) {
						imageMilk.setImageResource(R.drawable.level12_broken_milk);
						goToNextLevelDelayed(1000);
					}
				}
			}
		}		
	}
}
