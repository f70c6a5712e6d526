/*
 * Level won by pressing the red button three times, while the countdown inherited from Level keeps
 * running.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class Level1 extends Level {
	int timesRedButtonPressed = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void prepareLevel() {
		ImageButton buttonRed = (ImageButton) findViewById(R.id.level1_button_red);
		buttonRed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				countRedButtonPressed();
			}
		});
	}
	void countRedButtonPressed() {
		timesRedButtonPressed++;
		// Only the third press advances; later presses keep raising the count and do nothing more.
		if (timesRedButtonPressed == 3) {
			goToNextLevel();
		}
	}

	@Override
	int getContentView() {
		return R.layout.level1;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level1;
	}

	@Override
	int getHintId() {
		return R.string.hint_level1;
	}
}
