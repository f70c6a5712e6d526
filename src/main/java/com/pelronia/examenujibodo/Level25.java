/*
 * A level where tilting the device moves a monkey until it covers the bananas. Touching the
 * monkey, bananas or bridge costs points. onSensorChanged stores the accelerometer x value. A
 * Timer thread reads it every 50 ms, moves the monkey through its right margin and checks whether
 * the monkey's bounds contain the bananas' bounds. onResume registers the sensor and starts the
 * timer, and onPause tears both down.
 */
package com.pelronia.examenujibodo;

import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class Level25 extends Level implements SensorEventListener{
	private ImageView imageViewMonkey;
	private ImageView imageViewBananas;
	private ImageView imageViewBridge;
	
	/**
	 * This is a one-shot flag: it starts true and is cleared on the first overlap, so
	 * goToNextLevelDelayed is called at most once.
	 */
	boolean win = true;
	
	private SensorManager sensorManager;
	private Sensor mSensor;
	Timer timer;
	/**
	 * Last accelerometer x-axis value, in m/s².
	 */
	private float x;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}
	
	void prepareLevel(){		
		imageViewMonkey = (ImageView)findViewById(R.id.level25_monkey);
		imageViewBananas = (ImageView)findViewById(R.id.level25_bananas);
		imageViewBridge = (ImageView)findViewById(R.id.level25_bridge);
		
		imageViewMonkey.setOnTouchListener(onTouchLosePoints);
		imageViewBananas.setOnTouchListener(onTouchLosePoints);
		imageViewBridge.setOnTouchListener(onTouchLosePoints);
	}
	
	void createTimer(){
		timer = new Timer();
		timer.schedule(new TimerTask() {			
			@Override
			public void run() {
				final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)imageViewMonkey
		                  .getLayoutParams();
				// The monkey moves only while x is strictly between 3 and 8. Each qualifying tick
				// adds 8 px to rightMargin. Example: holding x at 5 for one second gives 20 ticks,
				// or 160 px.
				if(x<8 && x>3){
					if(params.rightMargin>=0)
					params.rightMargin +=8;
				}
				Runnable setMonkeyParams = new Runnable() {
					@Override
					public void run() {
						imageViewMonkey.setLayoutParams(params);									
					}
				};
				// Params are applied through post so the layout change runs on the UI thread.
				imageViewMonkey.post(setMonkeyParams);	
				
				// This check runs on every tick, including ticks where the monkey did not move.
				if(monkeyReachBananas()){
					if(win){
						win = false;
						goToNextLevelDelayed(500);
					}					
				}
					
			}
		},
		0,
		50);
	}

	@Override
	int getContentView() {
		return R.layout.level25;
	}

	@Override
	float getPointsLevel() {
		return 10f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level25;
	}

	@Override
	int getHintId() {
		return R.string.hint_level25;
	}
	
	/**
	 * Only ACTION_DOWN costs points, so a single press is charged once, and returning true
	 * consumes the rest of that gesture.
	 */
	View.OnTouchListener onTouchLosePoints =new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				perderPuntos();
				break;
			}
			return true;
		}
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
			// Success! There's a accelerometer.
			mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		sensorManager.registerListener(this, mSensor,SensorManager.SENSOR_DELAY_NORMAL);
		
		createTimer();
	}
	
	/**
	 * Uses each view's bounds in its parent's coordinates. The result is true only when the
	 * monkey's rectangle fully encloses the bananas' rectangle, not when they merely overlap.
	 */
	boolean monkeyReachBananas(){
		Rect areaMonkey = new Rect(imageViewMonkey.getLeft(), imageViewMonkey.getTop(), imageViewMonkey.getRight(), imageViewMonkey.getBottom());
		Rect areaBananas = new Rect(imageViewBananas.getLeft(), imageViewBananas.getTop(), imageViewBananas.getRight(), imageViewBananas.getBottom());
		return areaMonkey.contains(areaBananas);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
		// The timer is nulled after cancel so that the next onResume schedules a fresh Timer.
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
		if(mSensor.getType()==Sensor.TYPE_ACCELEROMETER){
			x = event.values[0];
		}		
	}
}
