/*
 * Sets up a level whose instruction is split across two TextViews in the getTf() typeface, plus
 * four answer TextViews. The answer slot inside the instruction uses onclickWinLevel, and the four
 * listed answers all use onclickLosePoints.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Level54 extends Level {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		// Hidden so that only the split instruction below is shown.
		textViewInstruction.setVisibility(View.GONE);
		TextView textInstructionBeginning = (TextView) findViewById(R.id.level54_instruction_beginning);
		TextView textInstructionAnswer = (TextView) findViewById(R.id.level54_instruction_answer);
		
		TextView textAnswer1 = (TextView) findViewById(R.id.level54_answer1);
		TextView textAnswer2 = (TextView) findViewById(R.id.level54_answer2);
		TextView textAnswer3 = (TextView) findViewById(R.id.level54_answer3);
		TextView textAnswer4 = (TextView) findViewById(R.id.level54_answer4);
		
		textInstructionBeginning.setTypeface(getTf());
		textInstructionAnswer.setTypeface(getTf());
		textAnswer1.setTypeface(getTf());
		textAnswer2.setTypeface(getTf());
		textAnswer3.setTypeface(getTf());
		textAnswer4.setTypeface(getTf());
		
		textInstructionAnswer.setOnClickListener(onclickWinLevel);
		
		textAnswer1.setOnClickListener(onclickLosePoints);
		textAnswer2.setOnClickListener(onclickLosePoints);
		textAnswer3.setOnClickListener(onclickLosePoints);
		textAnswer4.setOnClickListener(onclickLosePoints);
		
		// Sets the answer slot to "?" at runtime, overriding whatever text the layout gives it.
		textInstructionAnswer.setText("?");
	}

	@Override
	int getContentView() {
		return R.layout.level54;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level54;
	}

	@Override
	int getHintId() {
		return R.string.hint_level54;
	}

}
