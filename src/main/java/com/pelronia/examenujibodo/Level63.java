/*
 * Hold the phone flat for two seconds: while resumed, the level reads the orientation sensor, and
 * a reading with values[1] and values[2] both within 5 degrees of zero starts a one-shot 2000 ms
 * Timer that calls goToNextLevel. Any reading outside that range cancels the timer, so the two
 * seconds must be continuous. Tapping the frame calls perderPuntos.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Timer;
import java.util.TimerTask;

public class Level63 extends Level implements SensorEventListener {
	FrameLayout frameLayout;
	private SensorManager sensorManager;
	/**
	 * Null means no count is running; it is set on the first flat reading.
	 */
	Timer timer;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager=(SensorManager) getSystemService(SENSOR_SERVICE);
	}
	@Override
	public void prepareLevel() {
		frameLayout=(FrameLayout) findViewById(R.id.level63_frame);
		frameLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				perderPuntos();
			}});
	}
	@Override
	int getContentView() {
		return R.layout.level63;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}
	@Override
	int getInstructionId() {
		return R.string.instruction_level63;
	}

	@Override
	int getHintId() {
		return R.string.hint_level63;
	}
	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),SensorManager.SENSOR_DELAY_GAME);
	}
	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
		// The 2-second count stops too; the next flat reading after resuming starts it again.
		if(timer!=null){
			timer.cancel();
			timer.purge();
			timer=null;
		}
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		switch(event.sensor.getType()){
			case Sensor.TYPE_ORIENTATION:
				float valueZ=event.values[2];
				float valueY=event.values[1];
				if(Math.abs(valueZ)<5&&Math.abs(valueY)<5){
					// The null check keeps each flat reading from restarting the count; after the
					// task fires, timer stays non-null, so holding still does not schedule
					// goToNextLevel again.
					if(timer==null){
						timer=new Timer();
						timer.schedule(new TimerTask() {
							@Override
							public void run() {
								goToNextLevel();
							}
						}, 2000);
					}
				}else{
					// For example, a tilt to 6 degrees on either axis lands here, and a later flat
					// reading must then wait a full 2 s again.
					if(timer!=null){
						timer.cancel();
						timer.purge();
						timer=null;
					}
				}
				break;
		}



	}
}
