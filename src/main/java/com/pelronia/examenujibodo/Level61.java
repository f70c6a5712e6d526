/*
 * A colour-word level: each text view is drawn in a colour other than the one in its view name,
 * and the views must be tapped in tag order: green, red, yellow, blue. onClickColors keeps
 * nextColor, calls perderPuntos on any out-of-order tap, and calls goToNextLevel after the fourth
 * correct one.
 */
package com.pelronia.examenujibodo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Level61 extends Level {
	TextView textRed;
	TextView textGreen;
	TextView textBlue;
	TextView textYellow;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void prepareLevel() {
		textGreen=(TextView) findViewById(R.id.level61_text_green);
		textYellow=(TextView) findViewById(R.id.level61_text_yellow);
		textRed=(TextView) findViewById(R.id.level61_text_red);
		textBlue=(TextView) findViewById(R.id.level61_text_blue);
		textGreen.setTextColor(Color.YELLOW);
		textYellow.setTextColor(Color.RED);
		textRed.setTextColor(Color.BLUE);
		textBlue.setTextColor(Color.GREEN);
		// Tags set the tap order; they are boxed as Integer, and onClickColors unboxes them for
		// the comparison.
		textGreen.setTag(1);
		textRed.setTag(2);
		textYellow.setTag(3);
		textBlue.setTag(4);
				
		textGreen.setTypeface(getTf());
		textRed.setTypeface(getTf());
		textYellow.setTypeface(getTf());
		textBlue.setTypeface(getTf());
		textGreen.setOnClickListener(onClickColors);
		textRed.setOnClickListener(onClickColors);
		textYellow.setOnClickListener(onClickColors);
		textBlue.setOnClickListener(onClickColors);
	}
	@Override
	int getContentView() {
		return R.layout.level61;
	}
	@Override
	float getPointsLevel() {
		return 10;
	}
	@Override
	int getInstructionId() {
		return R.string.instruction_level61;
	}

	@Override
	int getHintId() {
		return R.string.hint_level61;
	}
	
	View.OnClickListener onClickColors=new View.OnClickListener() {
		// Lives in the listener, so progress persists across taps; wrong taps do not reset it.
		int nextColor=1;
		@Override
		public void onClick(View v) {
			if((Integer)v.getTag()==nextColor){
				textViewInstruction.setVisibility(View.INVISIBLE);
				nextColor++;
				// After the fourth correct tap nextColor is 5 and no tag matches 5, so any later
				// tap goes to perderPuntos.
				if(nextColor==5){
					goToNextLevel();
				}
			}else{
				perderPuntos();
			}
		}
	} ;


}
