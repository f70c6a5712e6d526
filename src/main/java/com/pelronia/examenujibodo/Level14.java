/*
 * Level won by holding both bulbs lit at once. One touch listener, shared by both bulbs, turns a
 * bulb on at touch down and off at release, and counts how many touches are held.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class Level14 extends Level {
	ImageView imageBulb1;
	ImageView imageBulb2;
	int pressedBulbs = 0;
	View.OnTouchListener onTouchLight = new View.OnTouchListener() {		
		@Override
		public boolean onTouch(View v, MotionEvent ev) {
			final ImageView imageView = (ImageView) v;

			switch (ev.getAction()) {
			// Secondary-finger down events are counted as well as the first touch.
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_2_DOWN:
				imageView.setImageResource(R.drawable.level14_bulb_on);
				pressedBulbs++;
				// Two held touches advance the level.
				if (pressedBulbs == 2) {
					goToNextLevel();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_POINTER_2_UP:
				imageView.setImageResource(R.drawable.level14_bulb_off);
				pressedBulbs--;
				// Lifting the last touch costs points, and the count is kept from going below
				// zero.
				if (pressedBulbs <= 0) {
					pressedBulbs = 0;
					perderPuntos();
				}
				break;
			}
			// Returning true keeps this view receiving the rest of the gesture, including its up
			// events.
			return  true;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	void prepareLevel() {
		imageBulb1 = (ImageView) findViewById(R.id.level14_bulb1);
		imageBulb2 = (ImageView) findViewById(R.id.level14_bulb2);

		imageBulb1.setOnTouchListener(onTouchLight);
		imageBulb2.setOnTouchListener(onTouchLight);
	}

	@Override
	int getContentView() {
		return R.layout.level14;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level14;
	}

	@Override
	int getHintId() {
		return R.string.hint_level14;
	}

}
