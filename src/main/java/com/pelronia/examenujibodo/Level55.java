/*
 * Sets up a multiple-choice level. Five wrong TextViews and the dots image share
 * onclickLosePoints, and only textTheAnswer gets onclickWinLevel.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class Level55 extends Level{
	
	TextView textWrong1,textWrong2,textWrong3,textWrong4,textWrong5,textTheAnswer;
	ImageView imageDots;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		
		imageDots = (ImageView) findViewById(R.id.level55_image_dots);
		
		textWrong1 = (TextView) findViewById(R.id.level55_wrong_answer1);
		textWrong2 = (TextView) findViewById(R.id.level55_wrong_answer2);
		textWrong3 = (TextView) findViewById(R.id.level55_wrong_answer3);
		textWrong4 = (TextView) findViewById(R.id.level55_wrong_answer4);
		textWrong5 = (TextView) findViewById(R.id.level55_wrong_answer5);
		
		textTheAnswer = (TextView) findViewById(R.id.level55_the_answer);
		
		// One listener instance serves every wrong target here, so changing onclickLosePoints
		// changes all six of them.
		textWrong1.setOnClickListener(onclickLosePoints);
		textWrong2.setOnClickListener(onclickLosePoints);
		textWrong3.setOnClickListener(onclickLosePoints);
		textWrong4.setOnClickListener(onclickLosePoints);
		textWrong5.setOnClickListener(onclickLosePoints);
		
		textTheAnswer.setOnClickListener(onclickWinLevel);
		
		// The dots image uses the same onclickLosePoints instance as the five wrong answers, so it
		// counts as one more wrong choice.
		imageDots.setOnClickListener(onclickLosePoints);

	}

	@Override
	int getContentView() {
		return R.layout.level55;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level55;
	}

	@Override
	int getHintId() {
		return R.string.hint_level55;
	}

}
