/*
 * Sets up a level that replaces the shared textViewInstruction with three TextViews in the getTf()
 * typeface, so one word of the instruction can be tapped. Tapping that middle word calls
 * goToNextLevel, and tapping the image button calls perderPuntos.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Level48 extends Level{

	TextView textViewBeginning,textViewButton,textViewEnd;
	ImageView buttonButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		// The shared instruction view is hidden so that only the split version below is on screen.
		textViewInstruction.setVisibility(View.GONE);
		textViewBeginning = (TextView) findViewById(R.id.level48_instruction_beginning);
		textViewButton = (TextView) findViewById(R.id.level48_instruction_button);
		textViewEnd = (TextView) findViewById(R.id.level48_instruction_end);
		
		textViewBeginning.setTypeface(getTf());
		textViewButton.setTypeface(getTf());
		textViewEnd.setTypeface(getTf());
		
		buttonButton = (ImageView) findViewById(R.id.level48_button_button);
		
		buttonButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
		
		textViewButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goToNextLevel();
			}
		});

	}

	@Override
	int getContentView() {
		return R.layout.level48;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level48;
	}

	@Override
	int getHintId() {
		return R.string.hint_level48;
	}

}
