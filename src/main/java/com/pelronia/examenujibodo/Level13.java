/*
 * Tilt level. While the device's x acceleration stays between 3 and 8, each sensor event adds 20
 * px to the right margin of the people image. Once the bus's right edge reaches the people's left
 * edge, the level advances once. Touching the bus, the stop or the people costs points. The sensor
 * listener is registered in onResume and removed in onPause.
 */
package com.pelronia.examenujibodo;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Level13 extends Level implements SensorEventListener {

	/**
	 * Guards the advance so events that arrive after the overlap do not call goToNextLevel again.
	 */
	boolean passed = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE); 
	}
	private ImageView imageBus;
	private ImageView imageBusStop;
	private ImageView imagePeople;
	private SensorManager sensorManager;    
	private Sensor mSensor;
	/**
	 * Last x reading, kept between events and tested on each one.
	 */
	private float x;

	@Override
	void prepareLevel() {
		imageBus = (ImageView) findViewById(R.id.level13_image_bus);
		imageBusStop = (ImageView) findViewById(R.id.level13_image_bus_stop);
		imagePeople = (ImageView) findViewById(R.id.level13_image_people);

		imageBus.setOnClickListener(onclickLosePoints);
		imageBusStop.setOnClickListener(onclickLosePoints);
		imagePeople.setOnClickListener(onclickLosePoints);
	}

	@Override
	int getContentView() {
		return R.layout.level13;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level13;
	}

	@Override
	int getHintId() {
		return R.string.hint_level13;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null){
			mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER); 
			}
		sensorManager.registerListener(this, mSensor,SensorManager.SENSOR_DELAY_NORMAL);   	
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
		if (mSensor.getType() == Sensor.TYPE_ACCELEROMETER){ 
			x = event.values[0];
		}

		if ( x < 8 && x > 3) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imagePeople.getLayoutParams();
			// The margin is changed on the view's own params object and applied through post, so
			// the layout update runs on the UI thread.
			params.rightMargin += 20;
			Runnable action = new Runnable() {				
				@Override
				public void run() {
					imagePeople.setLayoutParams(params);							
				}
			};
			imagePeople.post(action);
			// Edges come from the last layout pass, so the move just posted may not be counted
			// until a later event.
			if (imageBus.getRight() >= imagePeople.getLeft() && !passed ) {
				passed = true;
				goToNextLevel();
			}

		}

	}

}
