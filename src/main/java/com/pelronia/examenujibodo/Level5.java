/*
 * Sets up a multiple-choice level. Five wrong TextViews share onclickLosePoints, and one answer
 * TextView gets onclickWinLevel.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.widget.TextView;

public class Level5 extends Level {
	TextView textWrong1,textWrong2,textWrong3,textWrong4,textWrong5,textTheAnswer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		textWrong1 = (TextView) findViewById(R.id.level5_wrong1);
		textWrong2 = (TextView) findViewById(R.id.level5_wrong2);
		textWrong3 = (TextView) findViewById(R.id.level5_wrong3);
		textWrong4 = (TextView) findViewById(R.id.level5_wrong4);
		textWrong5 = (TextView) findViewById(R.id.level5_wrong5);
		textTheAnswer = (TextView) findViewById(R.id.level5_the_answrer);

		// All five wrong options share one listener instance, so changing onclickLosePoints
		// changes every one of them. Only textTheAnswer uses onclickWinLevel.
		textWrong1.setOnClickListener(onclickLosePoints);
		textWrong2.setOnClickListener(onclickLosePoints);
		textWrong3.setOnClickListener(onclickLosePoints);
		textWrong4.setOnClickListener(onclickLosePoints);
		textWrong5.setOnClickListener(onclickLosePoints);
		
		textTheAnswer.setOnClickListener(onclickWinLevel);

	}
	
	@Override
	int getContentView() {
		return R.layout.level5;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level5;
	}

	@Override
	int getHintId() {
		return R.string.hint_level5;
	}

}
