/*
 * Runs a four-button level where only one button at a time carries onClickUnsortButtons and the
 * other three carry onclickLosePoints. Each correct tap raises timesPassed, moves the winning
 * listener to another button and repaints all four in a new colour order, so the player must keep
 * finding the moving target. The fourth correct tap moves on to the next level after a 200 ms
 * delay. Wrong taps never touch timesPassed.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Level66 extends Level {
	ImageView imageButton1, imageButton2, imageButton3, imageButton4;
	/**
	 * Counts correct taps only and picks the next arrangement in onClickUnsortButtons; it starts
	 * at 0 so the first correct tap lands on case 1.
	 */
	int timesPassed = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		imageButton1 = (ImageView) findViewById(R.id.level66_image_button1);
		imageButton2 = (ImageView) findViewById(R.id.level66_image_button2);
		imageButton3 = (ImageView) findViewById(R.id.level66_image_button3);
		imageButton4 = (ImageView) findViewById(R.id.level66_image_button4);

		imageButton1.setOnClickListener(onclickLosePoints);
		imageButton2.setOnClickListener(onclickLosePoints);
		// Button 3 is the first correct target; the sequence then goes button 2, button 3, button
		// 4.
		imageButton3.setOnClickListener(onClickUnsortButtons);
		imageButton4.setOnClickListener(onclickLosePoints);
	}

	@Override
	int getContentView() {
		return R.layout.level66;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level66;
	}

	@Override
	int getHintId() {
		return R.string.hint_level66;
	}

	View.OnClickListener onClickUnsortButtons = new View.OnClickListener() {
		public void onClick(View v) {
			timesPassed++;
			switch (timesPassed) {
			case 1:
				// Only the first correct tap hides the instruction; the later cases leave it as it
				// is.
				textViewInstruction.setVisibility(View.INVISIBLE);
				imageButton1.setOnClickListener(onclickLosePoints);
				imageButton2.setOnClickListener(onClickUnsortButtons);
				imageButton3.setOnClickListener(onclickLosePoints);
				imageButton4.setOnClickListener(onclickLosePoints);

				imageButton1
						.setImageResource(R.drawable.level66_yellow_button);
				imageButton2.setImageResource(R.drawable.level66_red_button);
				imageButton3.setImageResource(R.drawable.level66_blue_button);
				imageButton4.setImageResource(R.drawable.level66_green_button);

				break;

			case 2:
				// Every case resets all four listeners, so whichever button was correct before now
				// loses points.
				imageButton1.setOnClickListener(onclickLosePoints);
				imageButton2.setOnClickListener(onclickLosePoints);
				imageButton3.setOnClickListener(onClickUnsortButtons);
				imageButton4.setOnClickListener(onclickLosePoints);

				imageButton1.setImageResource(R.drawable.level66_blue_button);
				imageButton2.setImageResource(R.drawable.level66_green_button);
				imageButton3.setImageResource(R.drawable.level66_red_button);
				imageButton4
						.setImageResource(R.drawable.level66_yellow_button);
				break;

			case 3:
				imageButton1.setOnClickListener(onclickLosePoints);
				imageButton2.setOnClickListener(onclickLosePoints);
				imageButton3.setOnClickListener(onclickLosePoints);
				imageButton4.setOnClickListener(onClickUnsortButtons);

				imageButton1.setImageResource(R.drawable.level66_red_button);
				imageButton2
						.setImageResource(R.drawable.level66_yellow_button);
				imageButton3.setImageResource(R.drawable.level66_green_button);
				imageButton4.setImageResource(R.drawable.level66_blue_button);

				break;

			case 4:
				// There is no new arrangement here, so the listeners from case 3 stay in place.
				goToNextLevelDelayed(200);
				break;
			}
		}
	};
}
