/*
 * Builds a caps-lock puzzle: the standard instruction is hidden and replaced by five text views
 * that share getTf's typeface, one of them a tappable G. The caps lock button toggles
 * areCapsActive and its on/off image. Tapping the G while caps lock is on shows a capital G and
 * moves on after 500 ms, and tapping it while off runs perderPuntos. The shift text and the G key
 * image run onclickLosePoints.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class Level72 extends Level {
	ImageButton imageG, imageCapsLock;
	TextView textShift, textG;
	/**
	 * areCapsActive starts false, so the G text counts only after an odd number of caps lock taps.
	 */
	boolean shiftIsPressed = false, areCapsActive = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		textViewInstruction.setVisibility(View.GONE);
		TextView instructionBegin = (TextView) findViewById(R.id.level72_instruction_beginning);
		TextView instructionMiddle = (TextView) findViewById(R.id.level72_instruction_middle);
		TextView instructionEnd = (TextView) findViewById(R.id.level72_instruction_end);
		imageG = (ImageButton) findViewById(R.id.level72_image_g);
		imageCapsLock = (ImageButton) findViewById(R.id.level72_image_caps_lock);
		textShift = (TextView) findViewById(R.id.level72_instruction_shift);
		textG = (TextView) findViewById(R.id.level72_instruction_g);

		instructionBegin.setTypeface(getTf());
		instructionMiddle.setTypeface(getTf());
		instructionEnd.setTypeface(getTf());
		textShift.setTypeface(getTf());
		textG.setTypeface(getTf());

		instructionEnd.setText("?");

		textShift.setOnClickListener(onclickLosePoints);
		imageG.setOnClickListener(onclickLosePoints);
		imageCapsLock.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				areCapsActive = !areCapsActive;
				if (areCapsActive) {
					imageCapsLock.setImageResource(R.drawable.level72_button_on);
				} else {
					imageCapsLock.setImageResource(R.drawable.level72_button_off);
				}
			}
		});
		textG.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (areCapsActive) {
					// The capital letter is set before the 500 ms delay so the change shows before
					// the level switches.
					textG.setText("G");
					goToNextLevelDelayed(500);
				} else
					perderPuntos();
			}
		});
	}

	@Override
	int getContentView() {
		return R.layout.level72;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level72;
	}

	@Override
	int getHintId() {
		return R.string.hint_level72;
	}

}
