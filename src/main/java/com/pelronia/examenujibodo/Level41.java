/*
 * Counts taps on the blue triangle. The third tap shows the green triangle for 4 seconds, and the
 * fourth tap goes to the next level. Tapping the green triangle uses the inherited
 * onclickLosePoints listener.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Level41 extends Level {

	/**
	 * Never reset, so taps count across the whole level.
	 */
	int timesBlueTrianglePressed = 0;
	ImageView imageBlueTriangle, imageGreenTriangle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		imageBlueTriangle = (ImageView) findViewById(R.id.level41_button_blue);
		imageBlueTriangle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				countBlueButtonPressed();

			}
		});

		imageGreenTriangle = (ImageView) findViewById(R.id.level41_button_green);
		imageGreenTriangle.setOnClickListener(onclickLosePoints);

	}

	void countBlueButtonPressed() {
		timesBlueTrianglePressed++;

		// Worked case: taps 1 and 2 do nothing, tap 3 shows green, tap 4 wins, and any later tap
		// falls through to default.
		switch (timesBlueTrianglePressed) {
		case 3:
			imageGreenTriangle.setVisibility(View.VISIBLE);
			// Hides green again 4000 ms later on the UI thread, whatever taps happen in between.
			imageGreenTriangle.postDelayed(new Runnable() {

				@Override
				public void run() {
					imageGreenTriangle.setVisibility(View.GONE);
				}
			}, 4000);
			break;

		case 4:
			goToNextLevel();

			break;
		default:
			break;
		}
	}

	@Override
	int getContentView() {
		return R.layout.level41;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level41;
	}

	@Override
	int getHintId() {
		return R.string.hint_level41;
	}

}
