/*
 * Advances the level when the device is held in a certain pose, while tapping the earth or arrow
 * image costs points. Accelerometer events arrive while the activity is resumed, and
 * onSensorChanged tests each one. passed keeps goToNextLevel from being called twice as events
 * keep coming.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;

public class Level37 extends Level implements SensorEventListener
{
	private Sensor mSensor;
    private SensorManager sensorManager;
    
	ImageView imageArrow;
	ImageView imageEarth;
	
	boolean passed = false;
	/**
	 * Only the last reading is kept; each check uses the values from the current event.
	 */
	private float x;
	private float y;
	private float z;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}

	@Override
	public void prepareLevel() {
		imageEarth = (ImageView)findViewById(R.id.level37_image_earth);
		imageArrow = (ImageView)findViewById(R.id.level37_image_arrow);
		imageEarth.setOnClickListener(onclickLosePoints);
		imageArrow.setOnClickListener(onclickLosePoints);
	}

	@Override
	int getContentView() {
		return R.layout.level37;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level37;
	}

	@Override
	int getHintId() {
		return R.string.hint_level37;
	}
	
	/* register the sensor listener to listen to the accelerometer and use the
     * callbacks defined in this class
     */
    @Override
    protected void onResume() 
    {
        super.onResume();
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            mSensor = sensorManager.
            getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        } 
        sensorManager.registerListener(this, mSensor , SensorManager.SENSOR_DELAY_NORMAL);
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
		if (mSensor.getType() == Sensor.TYPE_ACCELEROMETER) 
		{
		    x = event.values[0];
		    y = event.values[1];
		    z = event.values[2];
		    // All three bounds must hold, as with (-0.5, 9.6, -1.2). Gravity is about 9.8 m/s², so
		    // y > 9 means nearly all of it lies along the y axis.
		    if(x < 0 && y > 9 && z < 0 && !passed)
		    {
		    	passed = true;
		    	goToNextLevel();
		    }
		}
		// Events are also checked by their own sensor type. An orientation event whose values[1],
		// the pitch in degrees, lies between -100 and -70 also advances, under the same passed
		// guard.
		switch(event.sensor.getType())
		{
		case Sensor.TYPE_ORIENTATION:
			if(-100 < event.values[1] && event.values[1] < -70 && !passed 
			 )
			{
				passed = true;
				goToNextLevel();
			}
			break;
		}
	}
}
