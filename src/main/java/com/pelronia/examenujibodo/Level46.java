/*
 * Sets up a level where a horizontal drag on a frame slides two boxes together. Tapping
 * imageBoxLeft uses onclickWinLevel and tapping imageBox2 uses onclickLosePoints. The frame's
 * touch listener moves both boxes by the same offset through moveBox.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Level46 extends Level{

	ImageView imageBoxLeft, imageBox2;
	FrameLayout frameLayoutBoxes;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		frameLayoutBoxes = (FrameLayout) findViewById(R.id.level46_boxes);
		imageBoxLeft = (ImageView) findViewById(R.id.level46_box1);
		imageBox2 = (ImageView) findViewById(R.id.level46_box2);

		imageBoxLeft.setOnClickListener(onclickWinLevel);

		imageBox2.setOnClickListener(onclickLosePoints);

		// Returns true for every event so the frame keeps receiving MOVE after DOWN. The point and
		// both margins saved on DOWN are the reference for each MOVE, so offsets are measured from
		// the start and not from the previous event.
		frameLayoutBoxes.setOnTouchListener(new View.OnTouchListener() {
			float xStart;
			int startMarginLeft,startMarginLftBox2;
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float newX, difX;
				FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) imageBoxLeft.getLayoutParams();
				FrameLayout.LayoutParams params2= (FrameLayout.LayoutParams) imageBox2.getLayoutParams();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					xStart = event.getRawX();
					startMarginLeft = params.leftMargin;
					startMarginLftBox2 = params2.leftMargin;
					break;
				case MotionEvent.ACTION_MOVE:
					newX = event.getRawX();
					// Example: DOWN at raw x 300 with left margin 50, then MOVE to 260, gives difX
					// 40 and a new left margin of 10. The box follows the finger 40 px left.
					difX =xStart -newX;
					if (difX!=0){
						moveBox(imageBoxLeft, startMarginLeft - Math.round(difX));
						moveBox(imageBox2, startMarginLftBox2 - Math.round(difX));
						imageBoxLeft.setLayoutParams(params);
					}
					break;
				}

				return true;
			}

		});

	}
	
	/**
	 * Changes only the left margin of the view's FrameLayout params, keeps the other three, and
	 * reapplies the params so the view is laid out again.
	 */
	void moveBox(ImageView image,int left){
		FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) image.getLayoutParams();
		params.setMargins(left, params.topMargin, params.rightMargin, params.bottomMargin);
		image.setLayoutParams(params);
	}

	@Override
	int getContentView() {
		return R.layout.level46;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level46;
	}

	@Override
	int getHintId() {
		return R.string.hint_level46;
	}

}
