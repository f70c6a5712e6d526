/*
 * Four paper images are pushed up off the screen one after another while the device is held face
 * down. Each accelerometer event either starts or stops a 50 ms timer, depending on the tilt. On
 * every tick, the timer raises the current paper's bottom margin by 10 on the UI thread. Once that
 * paper's bottom edge goes above the top, the next paper in papers becomes current. After the
 * fourth paper leaves, the level calls goToNextLevel, and onPause stops both the sensor listener
 * and the timer.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class Level38 extends Level implements SensorEventListener {
	ImageView imagePaper1, imagePaper2, imagePaper3, imagePaper4, imageTrashCan;
	Timer timerMover;
	FrameLayout frameContainer;
	/**
	 * Papers move in the order of this array; actualPaper indexes it and always stays in 0..3.
	 */
	ImageView[] papers = new ImageView[4];
	int actualPaper = 0;
	/**
	 * Once set, every later tick skips its work, so goToNextLevel is reached only once.
	 */
	boolean passed = false;
	private SensorManager sensorManager;
	private float x,y,z;
	private Sensor mSensor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		
	}

	@Override
	public void prepareLevel() {
		frameContainer = (FrameLayout) findViewById(R.id.level38_frame);
		imageTrashCan = (ImageView) findViewById(R.id.level38_image_trash_can);

		imagePaper1 = (ImageView) findViewById(R.id.level38_image_paper1);
		imagePaper2 = (ImageView) findViewById(R.id.level38_image_paper2);
		imagePaper3 = (ImageView) findViewById(R.id.level38_image_paper3);
		imagePaper4 = (ImageView) findViewById(R.id.level38_image_paper4);

		// Tapping the trash can uses the inherited onclickLosePoints listener.
		imageTrashCan.setOnClickListener(onclickLosePoints);

		papers[0] = imagePaper1;
		papers[1] = imagePaper2;
		papers[2] = imagePaper3;
		papers[3] = imagePaper4;

	}

	@Override
	int getContentView() {
		return R.layout.level38;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level38;
	}

	@Override
	int getHintId() {
		return R.string.hint_level38;
	}
	
	
	@Override
    protected void onResume() {
            super.onResume();
            if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null){
                    mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            }
            // Each registration here is undone by unregisterListener in onPause.
            sensorManager.registerListener(this, mSensor , SensorManager.SENSOR_DELAY_NORMAL);
    }
    @Override
    protected void onPause() {
            super.onPause();
            sensorManager.unregisterListener(this);
            // Stopping here keeps the timer thread from moving papers while the level is not in
            // the foreground.
            stopMover();

    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }



	void startMover() {
		// Sensor events keep arriving while the device is tilted, so this null check turns repeat
		// calls into no-ops. stopMover nulls the field, so the next tilt builds a new Timer, since
		// a cancelled java.util.Timer takes no more tasks.
		if (timerMover == null) {
			
			timerMover = new Timer();
			// Runs on the Timer's own thread, first at once and then 50 ms after each run; 10 px
			// per tick is about 200 px per second.
			timerMover.schedule(new TimerTask() {

				@Override
				public void run() {

					if (!passed) {
						final ImageView v = papers[actualPaper];

						FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();

						// Layout changes, the margin too, are applied on the UI thread
						Runnable setPaperParams = new Runnable() {
							@Override
							public void run() {
								params.bottomMargin += 10;
								v.setLayoutParams(params);
							}
						};
						papers[actualPaper].post(setPaperParams);

						// getBottom reflects the last layout pass, so a paper counts as gone one
						// or more ticks after its margin change is posted.
						if (v.getBottom() < 0) {
							actualPaper++;
							// After paper index 3 leaves, actualPaper becomes 4. Resetting it to 3
							// keeps papers[actualPaper] in range, and passed stops further ticks.
							if (actualPaper == 4) {
								actualPaper = 3;
								passed = true;
								goToNextLevel();
							}
						}
					}
				}
			}, 0, 50);
		}
	}

	void stopMover() {
		if (timerMover != null) {
			timerMover.cancel();
			timerMover.purge();
			timerMover = null;
		}
	}
    @Override
    public void onSensorChanged(SensorEvent event){

            if( mSensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // The values are the accelerometer's x, y and z readings in m/s²; z goes
                    // negative when the screen faces the floor.
                    x = event.values[0];
                    y = event.values[1];
                    z = event.values[2];
                    
                    // Papers only move while the device is tilted face down
                    if (x < 3 && y < 1 && z < 0) {
                    	startMover();
                    } else {
                    	stopMover();
                    }
            }

    }

}
