/*
 * Waits for the device to be held in a certain orientation, then switches the light image off and
 * moves on after one second. Accelerometer events arrive while the activity is resumed.
 * onSensorChanged stores the y and z axes and tests them on every event, and passed makes the
 * success branch run once.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;

public class Level33 extends Level implements SensorEventListener
{

	private Sensor mSensor;
    private SensorManager sensorManager;

	private ImageView imageViewLight;
	private float y;
	private float z;
	/**
	 * Set on the first success, so later sensor events, which keep arriving, do not schedule the
	 * next level again.
	 */
	boolean passed = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}

	@Override
	public void prepareLevel() {
		imageViewLight = (ImageView)findViewById(R.id.level33_light);
	}

	@Override
	int getContentView() {
		return R.layout.level33;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level33;
	}

	@Override
	int getHintId() {
		return R.string.hint_level33;
	}
	
	/* register the sensor listener to listen to the accelerometer and use the
     * callbacks defined in this class
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            mSensor = sensorManager.
            getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        } 
        sensorManager.registerListener(this, mSensor , SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * unregister the sensor when the activity pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.sensorManager.unregisterListener(this);
    }

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (mSensor.getType() == Sensor.TYPE_ACCELEROMETER) 
		{
		    y = event.values[1];
		    z = event.values[2];
		}
		// z between -11 and -8 is close to the -9.8 m/s² that gravity gives along z when the
		// screen faces down. For example, y = -2 with z = -9.5 passes.
		if(z > -11 && 
		   z < -8 && 
		   y < -1 &&
		   !passed)
		{
			passed = true;
			imageViewLight.setImageResource(R.drawable.level33_light_off);
			goToNextLevelDelayed(1000);
		}
	}
}
