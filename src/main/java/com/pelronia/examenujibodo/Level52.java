/*
 * Sets up a level whose instruction is split into three TextViews in the getTf() typeface, so the
 * penguin word itself can be tapped to call goToNextLevel. Tapping the frame of penguins calls
 * perderPuntos.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Level52 extends Level{

	TextView textViewBeginning, textViewPenguin, textViewEnd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		// Hidden because the three TextViews below carry the instruction text instead.
		textViewInstruction.setVisibility(View.GONE);
		textViewBeginning = (TextView) findViewById(R.id.level52_instruction_beginning);
		textViewPenguin = (TextView) findViewById(R.id.level52_instruction_penguin);
		textViewEnd = (TextView) findViewById(R.id.level52_instruction_end);
		
		textViewBeginning.setTypeface(getTf());
		textViewPenguin.setTypeface(getTf());
		textViewEnd.setTypeface(getTf());
		
		textViewPenguin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goToNextLevel();
			}
		});


		FrameLayout framePenguins = (FrameLayout)findViewById(R.id.level52_penguins);
		
		// One click listener covers the whole penguins frame rather than each penguin separately.
		framePenguins.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
		
	}

	@Override
	int getContentView() {
		return R.layout.level52;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level52;
	}

	@Override
	int getHintId() {
		return R.string.hint_level52;
	}

}
