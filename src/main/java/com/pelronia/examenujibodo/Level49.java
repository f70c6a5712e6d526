/*
 * Moves the stone vertically only while more than one pointer is counted as down, and goes to the
 * next level once its bottom margin passes 100. A single anonymous touch listener keeps the
 * pointer count, the drag start and a finished flag across events.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Level solved by dragging the stone up with at least two fingers.
 */
public class Level49 extends Level {

	ImageView imageStone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {

		imageStone = (ImageView) findViewById(R.id.level49_image_stone);

		imageStone.setOnTouchListener(new View.OnTouchListener() {
			float yStart;
			int startMarginTop, startMarginBottom;
			int fingersOn = 0;
			boolean finished = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float newY, difY;
				int action = event.getAction();
			
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v
						.getLayoutParams();
				
				switch (action) {

				// getAction() keeps the pointer-index bits, so this constant matches only the
				// pointer at index 1 going down. With no break, it continues into the increment
				// below after saving the drag start.
				case MotionEvent.ACTION_POINTER_2_DOWN:
					// second finger down: remember where the drag starts, then count it
					yStart = event.getRawY();
					startMarginTop = params.topMargin;
					startMarginBottom = params.bottomMargin;
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					fingersOn++;
					break;
					
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_POINTER_2_UP:
					fingersOn--;
					break;
					
				case MotionEvent.ACTION_MOVE:
					if (fingersOn>1){
						newY = event.getRawY();
						difY = yStart - newY;

						int bottom = params.bottomMargin;
						int left = params.leftMargin;
						int right = params.rightMargin;
						int top = params.topMargin;

						if (difY != 0f) {
							// Dragging up makes difY positive. Starting from bottom margin 20,
							// moving the fingers 90 px up lowers top by 90 and makes bottom 110,
							// which passes the check below.
							top = startMarginTop - Math.round(difY);
							bottom = startMarginBottom + Math.round(difY);
						}

						params.setMargins(left, top, right, bottom);

						v.setLayoutParams(params);
						Log.i("dsfsdfs", bottom+"");
						// finished makes the delayed level change run only once, even though MOVE
						// events keep arriving while the stone stays past the threshold.
						if (!finished && bottom>100){
							finished = true;
							goToNextLevelDelayed(500);
						}
					}
					break;

				}
				// Clamps the counter at zero so an unmatched up event cannot leave it negative and
				// block later two-finger drags.
				if (fingersOn<0)
					fingersOn=0;
			

				return true;
			}
		});

	}

	@Override
	int getContentView() {
		return R.layout.level49;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level49;
	}

	@Override
	int getHintId() {
		return R.string.hint_level49;
	}

}
