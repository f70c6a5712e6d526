/*
 * A level where the player turns the device one full circle, read from the compass heading of the
 * orientation sensor. onSensorChanged tracks the heading as it increases and records when it wraps
 * past 360 back to low values. It advances the level once the heading returns near its starting
 * value after the wrap. Tapping the nut image costs points.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

public class Level26 extends Level implements SensorEventListener{
	ImageView imageNut;
	boolean crossed;
	boolean win;
	
	float initialPosition;
	float positionNut;
			
	private SensorManager sensorManager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The value 1000 is outside the 0–360 heading range, so it marks that no heading has been
		// captured yet.
		positionNut = 1000;
		initialPosition = 1000;
		crossed = false;
		win = false;
		
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		activateVibration();
	}
	
	public void prepareLevel(){
		imageNut = (ImageView) findViewById(R.id.level26_image_nut);
		imageNut.setOnClickListener(onclickLosePoints);
	}

	@Override
	int getContentView() {
		return R.layout.level26;
	}

	@Override
	float getPointsLevel() {
		return 10f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level26;
	}

	@Override
	int getHintId() {
		return R.string.hint_level26;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ORIENTATION:
			float x = event.values[0];
			// The first reading seeds both positions. Readings under 10 are raised to 10.
			if(positionNut==1000){
				if(x<10){
					x=10;
				}
				positionNut=x;
				initialPosition = positionNut;
			}
			// A jump from above 350 to below 180 is treated as wrapping through north. Example:
			// positionNut 355 and x 5 gives positionNut 5 and sets crossed.
			if(350f<positionNut && 180f>x){
				positionNut = x;
				crossed = true;
			}			
			// Tracking only follows forward steps under 20 degrees per event. A larger jump or a
			// backward turn leaves positionNut where it was.
			if(positionNut<=x && x<positionNut+20){
				positionNut = x; //x cross right side
				// The win condition needs a completed wrap and a heading past initialPosition-10.
				// Example: a start at 90 wins when a post-wrap reading exceeds 80. The win flag
				// stops repeat calls.
				if(crossed==true && initialPosition-10<x && win==false){
					win = true;
					goToNextLevel();
				}
			}
			Log.i("position",""+positionNut);
			Log.i("positionInitial",""+initialPosition);
			Log.i("x",""+x);
			break;
		}
				
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);		
	}
	

}
