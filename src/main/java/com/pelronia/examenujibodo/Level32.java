/*
 * Moves a house image up or down with the device's tilt, and advances when the coin image is
 * tapped. onSensorChanged stores the latest accelerometer axes in x, y and z. A timer started in
 * onResume reads them every 50 ms and grows or shrinks the house's bottom margin. Touching the
 * house costs points. onResume registers the sensor and starts the timer, and onPause undoes both,
 * so the timer runs only while the activity is resumed.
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

public class Level32 extends Level implements SensorEventListener
{
	private Sensor mSensor;
    private SensorManager sensorManager;

	private Timer timer;
	private ImageView imageViewHouse;
	private ImageView imageViewCoin;
	/**
	 * Latest accelerometer readings. The sensor callback writes them and the timer thread reads
	 * them.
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
		imageViewCoin = (ImageView)findViewById(R.id.level32_image_coin);
		imageViewHouse = (ImageView)findViewById(R.id.level32_image_house);
		imageViewCoin.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) {
				// The timer is stopped before leaving, so it no longer posts layout changes for
				// this screen.
				timer.cancel();
				timer.purge();
				goToNextLevel();
			}
		});
		imageViewHouse.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					perderPuntos();
					break;
				default:
					
					break;
				}
				return true;
			}
		});
	}

	@Override
	int getContentView() {
		return R.layout.level32;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level32;
	}

	@Override
	int getHintId() {
		return R.string.hint_level32;
	}
	
	
	void scheduleTimer()
	{
		timer = new Timer();
		// Starts at once and repeats every 50 ms on the timer's own background thread.
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				
				final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)imageViewHouse.getLayoutParams();

				// Example: the reading (1, 0.5, -9.8) meets all three bounds and lifts the house
				// 10 px per tick, about 200 px a second. Any other reading lowers it 15 px per
				// tick.
				if(x < 3 && y < 1 && z < 0)
				{
					params.bottomMargin+=10;
				}
				else
				{
					params.bottomMargin-=15;
					// The margin is clamped, so the house stays at or above a bottom margin of 0.
					if(params.bottomMargin < 0)
					{
						params.bottomMargin = 0;
					}
				}
				
				Runnable setHouseParams = new Runnable() {
					
					@Override
					public void run() {
						imageViewHouse.setLayoutParams(params);
					}
				};
				
				// View changes must be made on the UI thread, so setting the new params is posted
				// to the view rather than done here.
				imageViewHouse.post(setHouseParams);
				
			}
		},0, 50);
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
		  }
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
        // Registration comes before scheduleTimer. Each resume builds a new Timer, which is why
        // onPause cancels the old one and clears the field.
        sensorManager.registerListener(this, mSensor , SensorManager.SENSOR_DELAY_NORMAL);
        scheduleTimer();
    }

    /**
     * unregister the sensor when the activity pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.sensorManager.unregisterListener(this);
        if(timer != null){
       
	        timer.cancel();
	        timer.purge();
	        // With the field cleared, the null check skips cancelling again on a later pause.
	        timer = null;
       
        }
    }
}
