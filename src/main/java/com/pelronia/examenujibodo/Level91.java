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

public class Level91 extends Level implements SensorEventListener {
	
	private SensorManager sensorManager;
	private ImageView cat;
	private ImageView frog;
	private ImageView monkey;
	private Timer timerMove;
	private int topLimit;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	int getContentView() {
		return R.layout.level91;
	}

	@Override
	void prepareLevel() {
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		cat = (ImageView) findViewById(R.id.level91_cat);
		monkey = (ImageView) findViewById(R.id.level91_monkey);
		frog = (ImageView) findViewById(R.id.level91_frog);
		topLimit = monkey.getTop();
		monkey.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToNextLevel();
			}
		});
		
		cat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
		frog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
	}
	

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level91;
	}

	@Override
	int getHintId() {
		return R.string.hint_level91;
	}
	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering here stops movement updates while the level is not in the foreground, and
		// the move timer stops with it; the next tilted reading after resuming starts it again.
		sensorManager.unregisterListener(this);
		stopMonkey();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
	private void moveMonkey() {
		// Sensor events arrive many times per second; the null check keeps a single timer running
		// instead of starting one per event.
		if (timerMove == null) {
			timerMove = new Timer();
			// Ticks every 50 ms with no initial delay, shifting the monkey 4 pixels per tick,
			// about 80 pixels per second.
			timerMove.schedule(new TimerTask() {
				@Override
				public void run() {
					// This runs on the Timer thread, so the move is posted to the view to be
					// applied on the UI thread.
					final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) monkey.getLayoutParams();
					Runnable setMonkeyParams = new Runnable() {
						@Override
						public void run() {
							// The monkey only moves while its top is at least 10 pixels below the
							// value read in prepareLevel; once it reaches that point the same params
							// are set unchanged.
							if (topLimit+10 <= monkey.getTop()){
								params.bottomMargin+= 4;
								params.topMargin-= 4;
							}
							monkey.setLayoutParams(params);
						}
					};
					monkey.post(setMonkeyParams);
				}
			}, 0, 50);
		}
	}
	/**
	 * Safe to call repeatedly; clearing the field lets moveMonkey start a fresh timer next time.
	 */
	void stopMonkey() {
		if (timerMove != null) {
			timerMove.cancel();
			timerMove.purge();
			timerMove = null;
		}
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ORIENTATION:
			// A roll below -40 degrees starts the movement and any other reading stops it, so the
			// monkey moves only while the device stays tilted.
			if (event.values[2] < -40) {
				moveMonkey();
			}else{
				stopMonkey();
			}
			break;

		default:
			break;
		}
	}
}
