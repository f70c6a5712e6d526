/*
 * Runs a trick-instruction level. The default instruction is hidden in favour of two text views in
 * the level's typeface. The right answer is tapping the circle instruction text itself, and
 * tapping the drawn circle costs points.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Level9 extends Level {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	void prepareLevel() {
		textViewInstruction.setVisibility(TextView.GONE);
		TextView textViewInstructionCircle = (TextView) findViewById(R.id.level9_instruction_circle);
		TextView textViewInstructionTap = (TextView) findViewById(R.id.level9_instruction_beginning);
		textViewInstructionCircle.setTypeface(getTf());
		textViewInstructionTap.setTypeface(getTf());
		
		ImageView imageViewCircle = (ImageView) findViewById(R.id.level9_image_circle);
		
		// The text, not the circle image, is the target that calls goToNextLevel.
		textViewInstructionCircle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goToNextLevel();
			}
		});
		
		imageViewCircle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
	}

	@Override
	int getContentView() {
		return R.layout.level9;
	}

	@Override
	float getPointsLevel() {
		return 10.f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level9;
	}

	@Override
	int getHintId() {
		return R.string.hint_level9;
	}
}
