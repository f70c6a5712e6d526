/*
 * An ordering level: the six answers must be tapped in turn, from answer1 to answer6. At each
 * moment only one answer holds onClickCount, and every other answer costs points. A correct tap
 * hides that answer, sets its listener to lose points, and passes onClickCount to the next answer.
 * The sixth correct tap moves to the next level after a short delay.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Level8 extends Level {

	TextView textAnswer1;
	TextView textAnswer2;
	TextView textAnswer3;
	TextView textAnswer4;
	TextView textAnswer5;
	TextView textAnswer6;
	
	/**
	 * The number of answers tapped correctly so far, which also tells which answer currently holds
	 * onClickCount.
	 */
	int timesPassed = 0;
	
	/**
	 * One shared listener that is handed from answer to answer. The switch on timesPassed decides
	 * which view to hide and which to enable next, so a wrong first tap (for example on answer3)
	 * loses points and leaves the count at 0.
	 */
	View.OnClickListener onClickCount = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			timesPassed++;
			
			switch (timesPassed) {
			case 1:
				// The instruction text is hidden only on the first correct tap.
				textViewInstruction.setVisibility(View.INVISIBLE);
				textAnswer1.setVisibility(View.INVISIBLE);
				// The answer that was just solved is given the penalty listener, so a second tap
				// on it costs points and does not move the count.
				textAnswer1.setOnClickListener(onclickLosePoints);
				textAnswer2.setOnClickListener(onClickCount);
				break;
			case 2:
				textAnswer2.setVisibility(View.INVISIBLE);
				textAnswer2.setOnClickListener(onclickLosePoints);
				textAnswer3.setOnClickListener(onClickCount);
				break;
			case 3:
				textAnswer3.setVisibility(View.INVISIBLE);
				textAnswer3.setOnClickListener(onclickLosePoints);
				textAnswer4.setOnClickListener(onClickCount);
				break;
			case 4:
				textAnswer4.setVisibility(View.INVISIBLE);
				textAnswer4.setOnClickListener(onclickLosePoints);
				textAnswer5.setOnClickListener(onClickCount);
				break;
			case 5:
				textAnswer5.setVisibility(View.INVISIBLE);
				textAnswer5.setOnClickListener(onclickLosePoints);
				textAnswer6.setOnClickListener(onClickCount);
				break;
			case 6:
				textAnswer6.setVisibility(View.INVISIBLE);
				// No new listener is handed on after the last answer; the level ends 200 ms later.
				goToNextLevelDelayed(200);
				break;
			}
		}
	};
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	void prepareLevel() {
		
		textAnswer1 = (TextView) findViewById(R.id.level8_answer1);
		textAnswer2 = (TextView) findViewById(R.id.level8_answer2);
		textAnswer3 = (TextView) findViewById(R.id.level8_answer3);
		textAnswer4 = (TextView) findViewById(R.id.level8_answer4);
		textAnswer5 = (TextView) findViewById(R.id.level8_answer5);
		textAnswer6 = (TextView) findViewById(R.id.level8_answer6);
		
		// At the start only answer1 advances the count, so tapping any other answer first costs
		// points.
		textAnswer1.setOnClickListener(onClickCount);
		textAnswer2.setOnClickListener(onclickLosePoints);
		textAnswer3.setOnClickListener(onclickLosePoints);
		textAnswer4.setOnClickListener(onclickLosePoints);
		textAnswer5.setOnClickListener(onclickLosePoints);
		textAnswer6.setOnClickListener(onclickLosePoints);
		
		
		textAnswer1.setTypeface(getTf());
		textAnswer2.setTypeface(getTf());
		textAnswer3.setTypeface(getTf());
		textAnswer4.setTypeface(getTf());
		textAnswer5.setTypeface(getTf());
		textAnswer6.setTypeface(getTf());
	}

	@Override
	int getContentView() {
		return R.layout.level8;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level8;
	}
	
	@Override
	int getHintId() {
		return R.string.hint_level8;
	}
}
