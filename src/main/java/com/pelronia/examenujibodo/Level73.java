/*
 * Lets the player drag the blue glove by changing its FrameLayout margins, while a tap on it still
 * runs onclickLosePoints; only a tap on the yellow glove runs onclickWinLevel. The touch listener
 * stores the finger position and margins on ACTION_DOWN and on each ACTION_MOVE shifts the margins
 * by the distance moved since then.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Level73 extends Level {
	ImageView imageBlueGlove, imageYellowGlove;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		imageBlueGlove = (ImageView) findViewById(R.id.level73_image_blue_glove);
		imageYellowGlove = (ImageView) findViewById(R.id.level73_image_yellow_glove);

		imageYellowGlove.setOnClickListener(onclickWinLevel);
		imageBlueGlove.setOnClickListener(onclickLosePoints);

		imageBlueGlove.setOnTouchListener(dragDropMethod);
	}

	@Override
	int getContentView() {
		return R.layout.level73;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level73;
	}

	@Override
	int getHintId() {
		return R.string.hint_level73;
	}

	View.OnTouchListener dragDropMethod = new View.OnTouchListener() {

		// Finger position in screen coordinates and the view's margins, stored at ACTION_DOWN and
		// reused by every ACTION_MOVE of the same gesture.
		float xStart, yStart;
		int startMarginLeft, startMarginTop;

		public boolean onTouch(View v, MotionEvent event) {
			FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) v
					.getLayoutParams();
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				// Raw screen coordinates are used because the view itself moves, and view-relative
				// coordinates would shift with each margin change.
				xStart = event.getRawX();
				yStart = event.getRawY();
				startMarginLeft = params.leftMargin;
				startMarginTop = params.topMargin;
				break;

			case MotionEvent.ACTION_MOVE:

				float newX = event.getRawX();
				float newY = event.getRawY();
				// Example: finger down at x 300 with leftMargin 50, now at x 340: difX = -40 and
				// left becomes 90, so the glove follows the finger.
				float difX = xStart - newX;
				float difY = yStart - newY;

				int bottom = params.bottomMargin;
				int left = params.leftMargin;
				int right = params.rightMargin;
				int top = params.topMargin;

				if (difX != 0) {
					left = startMarginLeft - Math.round(difX);
				}
				if (difY != 0) {
					top = startMarginTop- Math.round(difY);
				}
				params.setMargins(left, top, right, bottom);
				v.setLayoutParams(params);
				// The 10 px limit is the sum of horizontal and vertical distance, so a move of 6 +
				// 5 = 11 counts as a drag.
				if (Math.abs(difX) + Math.abs(difY) > 10) v.setPressed(false);

				break;
			}
			// Returning false leaves later events to the view's own handling, so the click
			// listener set earlier still runs for a tap; a drag has cleared the pressed state.
			return false;
		}

	};
}
