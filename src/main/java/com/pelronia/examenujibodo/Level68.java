/*
 * Shows an equation text in red and turns it green while the accelerometer reports the pose tested
 * in onSensorChanged. Tapping the text runs goToNextLevel only while that pose holds, and
 * perderPuntos otherwise. onResume registers for accelerometer events and onPause unregisters, so
 * isFixed and the colour only change while the level is visible, and each reading sets both
 * together.
 */
package com.pelronia.examenujibodo;

import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Level68 extends Level implements SensorEventListener {
	private SensorManager sensorManager;
	private Sensor mSensor;
	private float x, y, z;
	private Boolean isFixed = false;
	private TextView textEquation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}

	@Override
	public void prepareLevel() {
		textEquation = (TextView) findViewById(R.id.level68_text_equation);
		// Red matches the starting isFixed = false; after that onSensorChanged keeps the colour
		// and the flag in step.
		textEquation.setTextColor(Color.RED);
		textEquation.setTypeface(getTf());
		// The asset font is applied after getTf, so it is the typeface that stays on the equation.
		Typeface fontEquation = Typeface.createFromAsset(getAssets(),
				"fonts/Marvel-Regular.ttf");
		textEquation.setTypeface(fontEquation);
		textEquation.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The check uses whatever the last sensor reading set, so the pose must be held at
				// the moment of the tap.
				if (isFixed)
					goToNextLevel();
				else
					perderPuntos();
			}
		});
	}

	@Override
	int getContentView() {
		return R.layout.level68;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level68;
	}

	@Override
	int getHintId() {
		return R.string.hint_level68;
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
			// All three axes must be below their limits: for example x = 1, y = 0.2, z = 0.5 turns
			// the text green, while z = 9.8 keeps it red.
			if (x < 3 && y < 1 && z < 1) {
				isFixed = true;
				textEquation.setTextColor(Color.GREEN);

			} else {
				textEquation.setTextColor(Color.RED);
				isFixed = false;
			}
		}
	}

}
