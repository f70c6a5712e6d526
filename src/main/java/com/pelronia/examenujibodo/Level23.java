/*
 * A level where the player tilts the device so the shirt image climbs upward, then taps one of
 * four answer texts. The roll value from the orientation sensor is written to z by
 * onSensorChanged. A Timer thread reads z every 50 ms and shifts the shirt's margins. The new
 * layout params are posted back to the view's UI thread. onResume registers the sensor listener
 * and starts the timer, and onPause undoes both.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class Level23 extends Level implements SensorEventListener{
	/**
	 * Latest roll reading (values[2] of the orientation sensor). It is written on sensor callbacks
	 * and read from the timer thread.
	 */
	float z;
	
	TextView textTheAnswer;
	TextView textWrongAnswer1;
	TextView textWrongAnswer2;
	TextView textWrongAnswer3;
	
	private ImageView imageViewShirt;
	private SensorManager sensorManager;
	
	Timer timer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}
	
	void prepareLevel() {
		imageViewShirt = (ImageView) findViewById(R.id.level23_image_shirt);
		textWrongAnswer1 = (TextView) findViewById(R.id.level23_wrong_answer1);
		textWrongAnswer2 = (TextView) findViewById(R.id.level23_wrong_answer2);
		textWrongAnswer3 = (TextView) findViewById(R.id.level23_wrong_answer3);
		textTheAnswer = (TextView) findViewById(R.id.level23_the_answer);
		
		// Three wrong answers share the base class's losing click handler, and only textTheAnswer
		// gets the winning handler.
		textWrongAnswer1.setOnClickListener(onclickLosePoints);
		textWrongAnswer2.setOnClickListener(onclickLosePoints);
		textWrongAnswer3.setOnClickListener(onclickLosePoints);
		textTheAnswer.setOnClickListener(onclickWinLevel);
		
		textWrongAnswer1.setTypeface(getTf());
		textWrongAnswer2.setTypeface(getTf());
		textWrongAnswer3.setTypeface(getTf());
		textTheAnswer.setTypeface(getTf());
	}
	
	/**
	 * The task runs immediately and then every 50 ms. Each tick with z below -10 moves the shirt
	 * 10 px up by taking 10 from topMargin and adding 10 to bottomMargin. For example, holding the
	 * tilt for one second gives 20 ticks, or 200 px.
	 */
	void createTimer(){
		timer = new Timer();
		timer.schedule(new TimerTask() {			
			@Override
			public void run() {
				final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)imageViewShirt
		                  .getLayoutParams();
				if(z<-10){
					params.topMargin -=10;
					params.bottomMargin +=10;
				}
				Runnable setShirtParams = new Runnable() {
					@Override
					public void run() {
						imageViewShirt.setLayoutParams(params);
					}
				};
				// Layout changes must happen on the UI thread, so the params are applied through
				// post rather than from the Timer thread.
				imageViewShirt.post(setShirtParams);				
			}
		},
		0,
		50);
	}
	

	@Override
	int getContentView() {
		return R.layout.level23;
	}

	@Override
	float getPointsLevel() {
		return 10f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level23;
	}

	@Override
	int getHintId() {
		return R.string.hint_level23;
	}
	
	@Override
	protected void onResume() {
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_GAME);
		super.onResume();
		createTimer();
	}

	@Override
	protected void onPause() {
		sensorManager.unregisterListener(this);
		super.onPause();
		// The timer is cancelled and nulled so that the next onResume builds a fresh one. A
		// cancelled Timer cannot schedule new tasks.
		if(timer!=null){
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
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ORIENTATION:
			// For the orientation sensor, values[2] is the roll angle in degrees.
			z = event.values[2];
			break;

		default:
			break;
		}
	}

}
