/*
 * Reads the accelerometer to decide whether the device is in the pose the code calls left, and
 * combines that with two taps on an arrow image. onResume registers the activity for accelerometer
 * events and onPause unregisters it, so isLeft only updates while the level is visible. The
 * arrow's listener needs a first tap while isLeft is false, then a tap while it is true.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Level67 extends Level implements SensorEventListener {
	private SensorManager sensorManager;
	private Sensor mSensor;
	private float x, y, z;
	private Boolean isLeft = false;
	private ImageView imageArrow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}

	@Override
	public void prepareLevel() {
		imageArrow = (ImageView) findViewById(R.id.level67_image_arrow);
		imageArrow.setOnClickListener(new View.OnClickListener() {
			// State kept inside the listener: wasRightPressed records the first untilted tap, and
			// passed lets goToNextLevel run at most once.
			boolean wasRightPressed = false;
			boolean passed = false;

			public void onClick(View v) {
				// A tap while tilted but before the untilted tap, or a second tap while still
				// untilted, runs perderPuntos instead.
				if (isLeft || wasRightPressed) {
					if (wasRightPressed && isLeft && !passed) {
						passed = true;
						goToNextLevel();
					} else
						perderPuntos();
				} else
					wasRightPressed = true;
			}
		});
	}

	@Override
	int getContentView() {
		return R.layout.level67;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level67;
	}

	@Override
	int getHintId() {
		return R.string.hint_level67;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
			// success! we have an accelerometer
			mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}

		sensorManager.registerListener(this, mSensor,
				SensorManager.SENSOR_DELAY_NORMAL);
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
		if (mSensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			x = event.values[0];
			y = event.values[1];
			z = event.values[2];
			// Example: a reading of x = 2, y = 0.5 sets isLeft; x = 5 or y = 2 clears it. z is
			// stored but plays no part in the test.
			if (x < 3 && y < 1) {
				isLeft = true;
			}
			else
				isLeft = false;
		}
	}
}
