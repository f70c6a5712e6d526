/*
 * A multiple-choice level: five wrong answer texts get onclickLosePoints and level64_the_answer
 * gets onclickWinLevel. Tapping imageMirror neither wins nor loses; each tap only swaps in a more
 * broken mirror drawable.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Level64 extends Level {
	ImageView imageMirror;
	TextView textWrong1;
	TextView textWrong2;
	TextView textWrong3;
	TextView textWrong4;
	TextView textWrong5;
	TextView textTheAnswer;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void prepareLevel() {
		imageMirror=(ImageView) findViewById(R.id.level64_image_mirror);
		textWrong1=(TextView) findViewById(R.id.level64_wrong_answer1);
		textWrong2=(TextView) findViewById(R.id.level64_wrong_answer2);
		textWrong3=(TextView) findViewById(R.id.level64_wrong_answer3);
		textWrong4=(TextView) findViewById(R.id.level64_wrong_answer4);
		textWrong5=(TextView) findViewById(R.id.level64_wrong_answer5);
		textTheAnswer=(TextView) findViewById(R.id.level64_the_answer);
		textWrong1.setOnClickListener(onclickLosePoints);
		textWrong2.setOnClickListener(onclickLosePoints);
		textWrong3.setOnClickListener(onclickLosePoints);
		textWrong4.setOnClickListener(onclickLosePoints);
		textWrong5.setOnClickListener(onclickLosePoints);
		// The only answer view wired to onclickWinLevel.
		textTheAnswer.setOnClickListener(onclickWinLevel);
		imageMirror.setOnClickListener(new View.OnClickListener(){

			// Counts taps on the mirror for the lifetime of this listener; it is incremented
			// before the switch, so the first tap already reads 1.
			int timesBroken=0;
			@Override
			public void onClick(View v) {
				timesBroken++;
				int drawableId;
				// Tap 1 shows level64_mirror2, tap 2 shows mirror3, tap 3 shows mirror4, and tap 4
				// and every later tap show level64_mirror5, which then stays on screen.
				switch (timesBroken) {
				case 0:
					drawableId=R.drawable.level64_mirror;
					break;
				case 1:
					drawableId=R.drawable.level64_mirror2;
					break;
				case 2:
					drawableId=R.drawable.level64_mirror3;
					break;
				case 3:
					drawableId=R.drawable.level64_mirror4;
					break;
				case 4:
					drawableId=R.drawable.level64_mirror5;
					break;
				default:
					drawableId=R.drawable.level64_mirror5;
				}
				// setImageResource runs on every tap, even though the drawable no longer changes
				// from tap 4 on.
				imageMirror.setImageResource(drawableId);
			}
		});
	}
	@Override
	int getContentView() {
		return R.layout.level64;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}
	@Override
	int getInstructionId() {
		return R.string.instruction_level64;
	}

	@Override
	int getHintId() {
		return R.string.hint_level64;
	}



}
