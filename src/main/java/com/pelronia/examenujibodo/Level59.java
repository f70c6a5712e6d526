/*
 * A tilt level: while resumed it listens to the orientation sensor, and the first reading whose
 * values[1] lies strictly between -90 and -70 calls goToNextLevelDelayed(300). Tapping the statue
 * gets onclickLosePoints.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;

public class Level59 extends Level implements SensorEventListener{
	ImageView imageStatue;
	private SensorManager sensorManager;
	boolean passed=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager=(SensorManager) getSystemService(SENSOR_SERVICE);
	}
	@Override
	public void prepareLevel() {
		imageStatue=(ImageView) findViewById(R.id.level59_image_statue);
		imageStatue.setOnClickListener(onclickLosePoints);
	}
	@Override
	int getContentView() {
		return R.layout.level59;
	}
	@Override
	float getPointsLevel() {
		return 10;
	}
	@Override
	int getInstructionId() {
		return R.string.instruction_level59;
	}

	@Override
	int getHintId() {
		return R.string.hint_level59;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Registered here and removed in onPause, so readings arrive only while the level is in
		// the foreground.
		sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),SensorManager.SENSOR_DELAY_GAME);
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
		switch(event.sensor.getType()){
			case Sensor.TYPE_ORIENTATION:
				// passed stops readings that arrive during the 300 ms delay from scheduling the
				// next level again; for example -80 passes, while -70 and -90 themselves do not.
				if(!passed){
					if(event.values[1]<-70&&event.values[1]>-90){
						passed=true;
						goToNextLevelDelayed(300);
					}
				}
				break;
		}
	}
}
