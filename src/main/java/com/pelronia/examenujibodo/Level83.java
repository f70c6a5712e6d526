/*
 * Runs a tilt level. While the accelerometer shows the device held face-down, a repeating timer
 * moves the mole image up by shifting its margins, and the level advances once its bottom margin
 * reaches 100. onResume registers for accelerometer events, and each reading in onSensorChanged
 * either starts or stops the timer. Tapping the mole or the hole only costs points.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class Level83 extends Level implements SensorEventListener {
	// acelerometro
	private Sensor mSensor;
	private float x;
	private float y;
	private float z;
	private SensorManager sensorManager;
	/**
	 * This is non-null while the mole is moving. moveMole and stopMole check it, so repeated
	 * face-down readings reuse the running timer instead of starting another.
	 */
	private Timer timerMove;
	private ImageView level83mole;
	private ImageView level83hole;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	int getContentView() {
		return R.layout.level83;
	}

	@Override
	void prepareLevel() {
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		level83mole = (ImageView) findViewById(R.id.level83_mole);
		level83hole = (ImageView) findViewById(R.id.level83_hole);
		
		level83mole.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
		
		level83hole.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
		
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level83;
	}

	@Override
	int getHintId() {
		return R.string.hint_level83;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
			mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		sensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}
	
	protected void onPause() {
		super.onPause();
		// Unregistering on pause stops events while the level is not visible, and the running
		// timerMove stops with it; the next face-down reading after resuming starts it again.
		sensorManager.unregisterListener(this);
		stopMole();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	private void moveMole() {
		if (timerMove == null){
			timerMove = new Timer();
			timerMove.schedule(new TimerTask() {
				
				@Override
				public void run() {
					// Runs every 50 ms on the timer's thread. Each tick adds 4 to the bottom
					// margin and takes 4 from the top one, so from a bottom margin of 0 it takes
					// 25 ticks, about 1.25 s, to reach 100.
					final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) level83mole.getLayoutParams();
					if (params.bottomMargin<=100) {
						params.bottomMargin+=4;
						params.topMargin-=4;
						
						if (params.bottomMargin>=100) {
							goToNextLevelDelayed(500);
						}
					}
					// UI thread
					Runnable setMoleParams = new Runnable() {
						@Override
						public void run() {
							level83mole.setLayoutParams(params);
						}
					};
					level83mole.post(setMoleParams);
				}
			}, 0, 50);
		}
	}
	
	void stopMole(){
		if (timerMove != null) {
			timerMove.cancel();
			timerMove.purge();
			timerMove = null;
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (mSensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			x = event.values[0];
			y = event.values[1];
			z = event.values[2];
			
			// Any other reading, such as the phone lying face-up with z near +9.8, stops the
			// timer. The mole therefore climbs only while the device is held face-down.
			if (x<3 && y<1 && z<0) {
				moveMole();
			} else {
				stopMole();
			}
		}
	}
}
