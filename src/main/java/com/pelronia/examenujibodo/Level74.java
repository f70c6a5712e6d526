/*
 * A tilt level: while the device is tilted, the meat image is moved sideways, and the tiger is
 * moved after it once the meat is off the frame. The accelerometer callback only stores the latest
 * reading in x, y and z. A Timer started in onResume reads x every 50 ms, shifts the margins, and
 * posts the meat's new layout params to the UI thread. When the tiger is wholly outside the frame,
 * the level is won. onPause unregisters the sensor and stops the timer, and each resume starts a
 * fresh one.
 */
package com.pelronia.examenujibodo;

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

public class Level74 extends Level implements SensorEventListener {

	/**
	 * One-shot guard: it is set to false before goToNextLevel is called, so later timer ticks that
	 * still see the tiger out do not advance the level again.
	 */
	boolean win = true;
	private ImageView imageViewMeat; 
	private ImageView imageViewEraser;
	private ImageView imageViewTiger;
	private FrameLayout frame;
	Timer timer;

	
	/**
	 * A press on the meat, the eraser or the tiger costs points, so the player must move the meat
	 * by tilting, not by touch.
	 */
	View.OnTouchListener onTouchLosePoints = new View.OnTouchListener() {
		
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
	
	private Sensor mSensor;
	private SensorManager sensorManager;
	/**
	 * The latest accelerometer axes, written by onSensorChanged and read by the timer thread; only
	 * x steers the meat.
	 */
	private float x, y, z;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}
	@Override
	public void prepareLevel() {
		frame = (FrameLayout) findViewById(R.id.level74_objects);
		imageViewMeat = (ImageView) findViewById(R.id.level74_meat);
		imageViewEraser = (ImageView) findViewById(R.id.level74_eraser);
		imageViewTiger = (ImageView) findViewById(R.id.level74_tiger);
		
		imageViewMeat.setOnTouchListener(onTouchLosePoints);
		imageViewEraser.setOnTouchListener(onTouchLosePoints);
		imageViewTiger.setOnTouchListener(onTouchLosePoints);
	}
	
	// Moves the meat while the device is tilted; the tiger follows once the meat leaves the frame
	void createTimer(){
		// Starts at once and repeats every 50 ms, which gives about 20 steps per second.
		timer = new Timer();
		timer.schedule(new TimerTask() {			
			@Override
			public void run() {
				final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageViewMeat.getLayoutParams();
				final FrameLayout.LayoutParams paramsTiger = (FrameLayout.LayoutParams) imageViewTiger.getLayoutParams();
				final int movement = 10;
				
				// Only an x reading strictly between 3 and 8 moves the meat. Each tick moves both
				// margins by 10 in opposite directions, so x = 5 shifts the meat 200 units per
				// second, while x = 2 or 9 leaves it still.
				if(x < 8 && x > 3){
					params.rightMargin += movement;
					params.leftMargin -= movement;
				}
				
				// The tiger's margins move in the opposite direction depending on which side the
				// meat left by. The meat counts as gone when its right edge passes the frame width
				// plus its own width, or goes below 0.
				if(imageViewMeat.getRight() > (frame.getWidth() + imageViewMeat.getWidth())){
					paramsTiger.rightMargin -= movement;
					paramsTiger.leftMargin += movement;
				}else if(imageViewMeat.getRight() < 0){
					paramsTiger.rightMargin += movement;
					paramsTiger.leftMargin -= movement;
				}
				
				Runnable setParams = new Runnable() {
					
					@Override
					public void run() {
						imageViewMeat.setLayoutParams(params);
					}
				};
				// Layout params must be applied on the UI thread, so the change is posted to the
				// meat view instead of being set from the timer thread.
				imageViewMeat.post(setParams);
				
				if(tigerIsOut() && win){
					win = false;
					goToNextLevel();
				}
			}
		}, 0, 50);
	}
	
	boolean tigerIsOut(){
		// True when the tiger's right edge is left of 0 or its left edge is past the frame width,
		// meaning no part of it lies within the frame horizontally.
		return imageViewTiger.getRight() < 0 || imageViewTiger.getLeft() > frame.getWidth();
	}
	
	@Override
	int getContentView() {
		return R.layout.level74;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level74;
	}

	@Override
	int getHintId() {
		return R.string.hint_level74;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// When the device has no accelerometer, mSensor keeps any value it already had.
		if(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null){
			mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		// Register the listeners
        sensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // The timer is rebuilt on every resume because onPause cancels it and sets it to null.
        createTimer();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Unregister listener 
		sensorManager.unregisterListener(this);
		
		// End the timer
		if(timer!= null){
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
		if(mSensor.getType() == Sensor.TYPE_ACCELEROMETER){
			x = event.values[0];
			y = event.values[1];
			z = event.values[2];
		}
	}
}
