/*
 * Sets up a multiple-choice level. The four wrong TextViews are collected in a Vector and each
 * gets a listener that calls perderPuntos. The answer TextView calls goToNextLevel.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Vector;

public class Level50 extends Level {
	
	TextView textViewTheAnswer;
	Vector<TextView> wrongAnswers;

	/**
	 * The Vector is created at construction so it already exists when prepareLevel appends the
	 * views to it.
	 */
	public Level50() {
		wrongAnswers = new Vector<TextView>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		textViewTheAnswer = (TextView) findViewById(R.id.level50_text_the_answer);
		wrongAnswers.add((TextView) findViewById(R.id.level50_text_wrong_answer1));
		wrongAnswers.add((TextView) findViewById(R.id.level50_text_wrong_answer2));
		wrongAnswers.add((TextView) findViewById(R.id.level50_text_wrong_answer3));
		wrongAnswers.add((TextView) findViewById(R.id.level50_text_wrong_answer4));
		
		// Each wrong answer gets its own listener object with identical behaviour. Adding another
		// wrong answer only needs one more add call above.
		for (TextView textViewWrongAnswer : wrongAnswers) {
			textViewWrongAnswer.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					perderPuntos();
				}
			});
		}
		
		textViewTheAnswer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goToNextLevel();
			}
		});

	}

	@Override
	int getContentView() {
		return R.layout.level50;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level50;
	}

	@Override
	int getHintId() {
		return R.string.hint_level50;
	}

}
