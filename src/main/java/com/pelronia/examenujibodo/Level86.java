/*
 * Runs a level where the bear and then the candy must be touched away before the second
 * instruction line becomes the answer. A shared touch counter hides the bear and moves the touch
 * listener to the candy. After the candy is hidden, validate is set and verificateNextLevel
 * rewires textview2 to advance. Until then textview2's click does nothing, and clicking the pencil
 * or candy costs points. The default instruction is hidden because this layout has its own four
 * lines.
 */
package com.pelronia.examenujibodo;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Level86 extends Level {
	
	private ImageView bear;
	private ImageView candy;
	private ImageView blackpencil;
	private int timesThingsPressed = 0;
	TextView textview1, textview2, textview3, textview4;
	/**
	 * Stays 0 until the candy is cleared, then becomes 1. verificateNextLevel reads it to choose
	 * textview2's click behaviour.
	 */
	private int validate = 0;
	
	@Override
	int getContentView() {
		return R.layout.level86;
	}

	@Override
	float getPointsLevel() {
		return 10.f;
	}

	@Override
	void prepareLevel() {
		
		textViewInstruction.setVisibility(TextView.GONE);
		
		textview1 = (TextView) findViewById(R.id.level86_instruction1);
		textview2 = (TextView) findViewById(R.id.level86_instruction2);
		textview3 = (TextView) findViewById(R.id.level86_instruction3);
		textview4 = (TextView) findViewById(R.id.level86_instruction4);
		
		
		textview1.setTypeface(getTf());
		textview2.setTypeface(getTf());
		textview3.setTypeface(getTf());
		textview4.setTypeface(getTf());
		bear = (ImageView) findViewById(R.id.level86_bear);
		candy = (ImageView) findViewById(R.id.level86_candy);
		blackpencil = (ImageView) findViewById(R.id.level86_blackpencil);
		blackpencil.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				perderPuntos() ;
			}
		});
		candy.setOnClickListener(onclickLosePoints);
		bear.setOnTouchListener(onCLickUnsortThings);
		verificateNextLevel();
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level86;
	}
	
	@Override
	int getHintId() {
		return R.string.hint_level86;
	}

	private View.OnTouchListener onCLickUnsortThings = new View.OnTouchListener() {
		
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			// Touch events from the bear and the candy add to this one total. Count 1 hides the
			// bear, count 3 reassigns the same listeners, and count 5 hides the candy and unlocks
			// textview2.
			timesThingsPressed ++;
			
			switch (timesThingsPressed) {
			case 1:
				blackpencil.setOnClickListener(onclickLosePoints);
				candy.setOnTouchListener(onCLickUnsortThings);
				bear.setVisibility(View.INVISIBLE);
				break;
			case 3:
				blackpencil.setOnClickListener(onclickLosePoints);
				candy.setOnTouchListener(onCLickUnsortThings);
				break;
			case 5:
				blackpencil.setOnClickListener(onclickLosePoints);
				candy.setVisibility(View.INVISIBLE);
				validate=1;
				// This must follow the validate update, because the advancing listener is only
				// installed when validate is 1.
				verificateNextLevel();
				break;
			default:
				break;
			}
			return ready;
		}
	};
	
	 public void verificateNextLevel(){
			if (validate==1) {
				
				textview2.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						goToNextLevel();
					}
				});
				
			}
			if (validate==0) {
				
				textview2.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					}
				});
			}
	 }
}
