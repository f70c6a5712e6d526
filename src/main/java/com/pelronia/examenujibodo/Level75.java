/*
 * A sequence level: the player must tap the apple picture once, the orange word twice, then the
 * strawberry word twice. Three counters record progress through that order. Each handler checks
 * the counters before it adds to its own. Any tap out of order, and any tap on a decoy view, goes
 * through reiniciarCuenta, which deducts points and clears all three counters.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Level75 extends Level {

	TextView textBeginning;
	TextView textMiddle1;
	TextView textMiddle2;
	TextView textEnd;
	TextView textApple;
	TextView textStrawberry;
	TextView textOrange;

	ImageView imageApple;
	ImageView imageStrawberry;
	ImageView imageOrange;
	
	/**
	 * These counters describe the progress of one attempt, and only reiniciarCuenta puts them back
	 * to zero together.
	 */
	int timesApplePressed = 0;
	int timesOrangePressed = 0;
	int timesStrawberryPressed = 0;

	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		// The usual instruction view is hidden because this layout splits the instruction into
		// several separate text views, which the player taps.
		textViewInstruction.setVisibility(View.GONE);
		textBeginning = (TextView) findViewById(R.id.level75_instruction_beginning);
		textMiddle1 = (TextView) findViewById(R.id.level75_instruction_middle1);
		textMiddle2 = (TextView) findViewById(R.id.level75_instruction_middle2);
		textEnd = (TextView) findViewById(R.id.level75_instruction_end);
		textApple = (TextView) findViewById(R.id.level75_instruction_apple);
		textStrawberry = (TextView) findViewById(R.id.level75_instruction_strawberry);
		textOrange = (TextView) findViewById(R.id.level75_instruction_orange);

		imageApple = (ImageView) findViewById(R.id.level75_image_apple);
		imageStrawberry = (ImageView) findViewById(R.id.level75_image_strawberry);
		imageOrange = (ImageView) findViewById(R.id.level75_image_orange);
		
		textBeginning.setTypeface(getTf());
		textMiddle1.setTypeface(getTf());
		textMiddle2.setTypeface(getTf());
		textEnd.setTypeface(getTf());
		textApple.setTypeface(getTf());
		textOrange.setTypeface(getTf());
		textStrawberry.setTypeface(getTf());

		// The apple word and the strawberry and orange pictures are decoys that only cost points.
		textApple.setOnClickListener(onclickLosePoints);
		imageStrawberry.setOnClickListener(onclickLosePoints);
		imageOrange.setOnClickListener(onclickLosePoints);
		imageApple.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				timesApplePressed++;
				// A second apple tap costs points and starts the count again.
				if(timesApplePressed > 1){
					reiniciarCuenta();
				}
			}
		});
		textOrange.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An orange tap counts only after exactly one apple tap and while fewer than two
				// oranges have been counted. For example, apple=1, orange=2 makes a third orange
				// tap reset everything.
				if(timesApplePressed == 1 && timesOrangePressed < 2){
					timesOrangePressed++;
				}else{
					reiniciarCuenta();
				}
			}
		});
		textStrawberry.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A strawberry tap counts only after both orange taps. The second counted
				// strawberry ends the level, so the full winning run is apple, orange, orange,
				// strawberry, strawberry.
				if(timesOrangePressed == 2){
					timesStrawberryPressed++;
					if(timesStrawberryPressed == 2){
						goToNextLevel();
					}
				}else{
					reiniciarCuenta();
				}
			}
		});
	}
	
	/**
	 * Deducts points and starts the count again from the apple picture.
	 */
	void reiniciarCuenta(){
		perderPuntos();
		timesApplePressed = 0;
		timesOrangePressed = 0;
		timesStrawberryPressed = 0;
	}

	@Override
	int getContentView() {
		return R.layout.level75;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level75;
	}
	@Override
	int getHintId() {
		return R.string.hint_level75;
	}

}
