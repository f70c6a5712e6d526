/*
 * A shaking level: accelerometer readings are sampled at most once every 100 ms and turned into a
 * rough speed score. Each sample over SHAKE_THRESHOLD vibrates the device and adds to the shake
 * count. The tenth shake swaps the bottle picture and moves to the next level after a delay.
 * Tapping the bottle also wins at once through onclickWinLevel. The sensor is registered in
 * onResume and unregistered in onPause.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

public class Level76 extends Level implements SensorEventListener {

	private SensorManager sensorManager;
	ImageView imageViewBottle;    
	/**
	 * The count is only ever increased; it is never reset within this activity.
	 */
	int timesShaked = 0;
	
	float lastX;
	float lastY;
	float lastZ;
	private final int SHAKE_THRESHOLD = 1400;
	/**
	 * The value -1 makes the first sample pass the 100 ms gate. The first diffTime is then the
	 * whole current clock time, so the first speed is close to zero.
	 */
	long lastUpdate = -1;
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		activateVibration();
	}
	
	@Override
	public void prepareLevel() {
		imageViewBottle = (ImageView) findViewById(R.id.level76_image_bottle);
		imageViewBottle.setOnClickListener(onclickWinLevel);
	}

	@Override
	int getContentView() {
		return R.layout.level76;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level76;
	}
	@Override
	int getHintId() {
		return R.string.hint_level76;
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

				// The score is the change in the sum of the three axes, divided by the elapsed
				// milliseconds and scaled by 10000. For example, a change of 15 over 101 ms gives
				// about 1485, which is over 1400 and counts as a shake.
				float speed = Math.abs(x + y + z - lastX - lastY - lastZ)
						/ diffTime * 10000;
				
				Log.i("fasdfsadf", speed + "");

				if (speed > SHAKE_THRESHOLD) {
					timesShaked++;
					
					vibrate(200);

					// The test is for exactly 10, so the picture swap and the level change are
					// triggered only once, even if shaking continues.
					if(timesShaked == 10){
						Runnable action = new Runnable() {
							
							@Override
							public void run() {
								imageViewBottle.setImageResource(R.drawable.level76_botella2);
								goToNextLevelDelayed(1500);
							}
						};
						// The sensor callback posts the picture change to the bottle view so that
						// it runs on the UI thread.
						imageViewBottle.post(action);
					}
				}

				// The previous values are stored on every sampled event, not only after a shake,
				// so each score compares two samples about 100 ms apart.
				lastX = x;
				lastY = y;
				lastZ = z;
			}
			break;
		}
	}

}
