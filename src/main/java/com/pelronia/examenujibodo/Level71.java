/*
 * Needs two fingers held at once on the man and woman buttons. One shared touch listener counts
 * presses and runs goToNextLevel when the count reaches 2, while any release lowers the count and
 * calls perderPuntos. Tapping the moon runs onclickLosePoints.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class Level71 extends Level {
	ImageButton imageMan, imageWoman;
	ImageView imageMoon;
	/**
	 * Shared by both buttons because they use the same listener instance, so one finger on each
	 * adds up to 2.
	 */
	int count = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		imageMan = (ImageButton) findViewById(R.id.level71_image_man);
		imageWoman = (ImageButton) findViewById(R.id.level71_image_woman);
		imageMoon = (ImageView) findViewById(R.id.level71_image_moon);

		imageMoon.setOnClickListener(onclickLosePoints);

		imageMan.setOnTouchListener(onTouchCheck);
		imageWoman.setOnTouchListener(onTouchCheck);
	}

	@Override
	int getContentView() {
		return R.layout.level71;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level71;
	}

	@Override
	int getHintId() {
		return R.string.hint_level71;
	}

	View.OnTouchListener onTouchCheck = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_2_DOWN:
				count += 1;
				if (count == 2) {
					goToNextLevel();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_POINTER_2_UP:
				count -= 1;
				// Clamped at 0 so a release with no counted press cannot push the count below
				// zero.
				if (count < 0)
					count = 0;
				perderPuntos();
				break;
			}
			// Returning false leaves the event to the button's own touch handling as well.
			return false;
		}

	};
}
