/*
 * A choice screen in which only textTheAnswer wins the level. Four wrong-answer texts and five egg
 * images all share the inherited onclickLosePoints listener. textTheAnswer gets onclickWinLevel
 * instead.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class Level43 extends Level {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void prepareLevel() {
		// Local variables are enough here, because nothing else in the class needs these views
		// once their listeners are set.
		ImageView imageEgg1, imageEgg2, imageEgg3, imageEgg4, imageEgg5;
		imageEgg1 = (ImageView) findViewById(R.id.level43_image_egg1);
		imageEgg2 = (ImageView) findViewById(R.id.level43_image_egg2);
		imageEgg3 = (ImageView) findViewById(R.id.level43_image_egg3);
		imageEgg4 = (ImageView) findViewById(R.id.level43_image_egg4);
		imageEgg5 = (ImageView) findViewById(R.id.level43_image_egg5);
		
		TextView textwrongAnswer1, textwrongAnswer2, textwrongAnswer3, textwrongAnswer4, textTheAnswer;
		
		textwrongAnswer1 = (TextView) findViewById(R.id.level43_wrong_answer1);
		textwrongAnswer2 = (TextView) findViewById(R.id.level43_wrong_answer2);
		textwrongAnswer3 = (TextView) findViewById(R.id.level43_wrong_answer3);
		textwrongAnswer4 = (TextView) findViewById(R.id.level43_wrong_answer4);
		
		textTheAnswer = (TextView) findViewById(R.id.level43_the_answer);
		
		
		// Each wrong answer shares one listener object, so all of them behave the same way.
		textwrongAnswer1.setOnClickListener(onclickLosePoints);
		textwrongAnswer2.setOnClickListener(onclickLosePoints);
		textwrongAnswer3.setOnClickListener(onclickLosePoints);
		textwrongAnswer4.setOnClickListener(onclickLosePoints);
		
		// This is the only view wired to the winning listener.
		textTheAnswer.setOnClickListener(onclickWinLevel);
		
		// The eggs also cost points when tapped.
		imageEgg1.setOnClickListener(onclickLosePoints);
		imageEgg2.setOnClickListener(onclickLosePoints);
		imageEgg3.setOnClickListener(onclickLosePoints);
		imageEgg4.setOnClickListener(onclickLosePoints);
		imageEgg5.setOnClickListener(onclickLosePoints);
		
		
		
	}


	@Override
	int getContentView() {
		return R.layout.level43;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level43;
	}

	@Override
	int getHintId() {
		return R.string.hint_level43;
	}



}
