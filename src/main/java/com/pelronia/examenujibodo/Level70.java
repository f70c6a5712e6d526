/*
 * Shows a continue button that shrinks to 80% of its size on each tap and moves to the next level
 * on the fifth tap.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Level70 extends Level {
	ImageView buttonContinue;
	int timesButtonPressed = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		buttonContinue = (ImageView) findViewById(R.id.level70_button_continue);
		buttonContinue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				timesButtonPressed++;
				if (timesButtonPressed == 5) {
					goToNextLevel();
				} else {
					// Size is read from the current layout bounds, so each shrink compounds: 200
					// px becomes 160, 128, 102 and 81 after the int cast truncates.
					int width = buttonContinue.getRight()
							- buttonContinue.getLeft();
					int height = buttonContinue.getBottom()
							- buttonContinue.getTop();

					// The cast expects the button's parent to be a FrameLayout; any other parent
					// type would throw ClassCastException here.
					FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) buttonContinue
							.getLayoutParams();
					params.height = (int) (height*8/10.0);
					params.width = (int) (width*8/10.0);
					buttonContinue.setLayoutParams(params);
				}
			}
		});
	}

	@Override
	int getContentView() {
		return R.layout.level70;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level70;
	}

	@Override
	int getHintId() {
		return R.string.hint_level70;
	}

}
