/*
 * Choice level: tapping the circle advances through the shared onclickWinLevel listener, while
 * each of the three squares costs points through onclickLosePoints.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.widget.ImageView;

public class Level15 extends Level {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	void prepareLevel() {
		ImageView imageSquare1 = (ImageView) findViewById(R.id.level15_image_square1);
		ImageView imageSquare2 = (ImageView) findViewById(R.id.level15_image_square2);
		ImageView imageSquare3 = (ImageView) findViewById(R.id.level15_image_square3);
		ImageView imageCircle = (ImageView) findViewById(R.id.level15_image_circle);

		imageSquare1.setOnClickListener(onclickLosePoints);
		imageSquare2.setOnClickListener(onclickLosePoints);
		imageSquare3.setOnClickListener(onclickLosePoints);
		// Only the circle wins; taps after the first win are ignored because of the won flag in
		// Level.
		imageCircle.setOnClickListener(onclickWinLevel);
	}

	@Override
	int getContentView() {
		return R.layout.level15;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level15;
	}

	@Override
	int getHintId() {
		return R.string.hint_level15;
	}

}
