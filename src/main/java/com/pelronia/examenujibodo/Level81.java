/*
 * A full-turn level that reads the orientation sensor's first value as a heading in degrees. It
 * follows the heading only while it increases by less than 20 degrees per reading, accepts the
 * step from above 350 down to below 180 as passing zero, and wins once the heading comes back to
 * within 10 degrees of where it started. Tapping the wheel picture costs points.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;

public class Level81 extends Level implements SensorEventListener {

	ImageView imageRuleta;    
	private SensorManager sensorManager;
	/**
	 * The value 1000 is a marker meaning no reading has been taken yet, since it lies outside any
	 * heading.
	 */
	float position = 1000;
	float initialPosition = 1000;
	/**
	 * Set when the tracked heading steps from above 350 to below 180, which means it has passed
	 * through zero.
	 */
	boolean crossed = false;
	/**
	 * Guard that makes goToNextLevel run only once.
	 */
	boolean win = false;

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		activateVibration();
	}

	@Override
	void prepareLevel() {
		imageRuleta = (ImageView) findViewById(R.id.level19_image_ruleta);
		imageRuleta.setOnClickListener(onclickLosePoints);
	}
	@Override
	int getContentView() {
		return R.layout.level81;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level81;
	}
	
	@Override
	int getHintId() {
		return R.string.hint_level81;
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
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
		case Sensor.TYPE_ORIENTATION:
			float x = event.values[SensorManager.DATA_X];

			// The first reading sets the start. A start below 10 is raised to 10, so
			// initialPosition - 10 is never below 0.
			if(position == 1000){
				if(x < 10){
					x = 10;
				}
				position = x;
				initialPosition = position;
			}
			// Passing zero: for example, position 355 and reading 5 make position 5 and set
			// crossed.
			if(350 < position && x < 180){
				position = x;
				crossed = true;
			}
			// Only readings from the current position up to 20 degrees ahead move it forward, so
			// backward turns and jumps are ignored. Starting at 90 and turning all the way round,
			// any reading above 80 after crossing wins.
			if(position <= x && x < (position + 20)){
				position = x;
				if(crossed && (initialPosition - 10 ) < x && win == false){
					win = true;
					goToNextLevel();
				}
			}

			break;
		}
	}

}
