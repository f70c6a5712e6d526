/*
 * The drawing is rubbed away by dragging across its vertical midline and back again. The touch
 * listener keeps three pieces of state: the side the stroke started on, whether it has crossed to
 * the other side, and the number of rubs. Each rub lowers the image's alpha, and the sixth calls
 * goToNextLevel. Tapping the eraser image uses the inherited onclickLosePoints listener.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class Level45 extends Level {

	ImageView imageDraws, imageEraser;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void prepareLevel() {
		imageEraser = (ImageView) findViewById(R.id.level45_image_eraser);
		imageEraser.setOnClickListener(onclickLosePoints);

		imageDraws = (ImageView) findViewById(R.id.level45_image_draws);

		imageDraws.setOnTouchListener(new View.OnTouchListener() {
			// Persists across strokes, unlike begining and crossed, which reset when the finger
			// lifts.
			int timesRubbed = 0;
			int begining = 0;
			boolean crossed = false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Each side is coded 1 for the right half, -1 for the left and 0 for exactly on
				// the midline.
				int divisionX = v.getWidth() / 2;
				float x = event.getX();
				int actual;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (x > divisionX) {
						begining = 1;
					} else if (x < divisionX) {
						begining = -1;
					} else {
						begining = 0;
					}
					break;
				case MotionEvent.ACTION_UP:
					// Lifting the finger drops a half-made crossing, so it can't finish in the
					// next stroke.
					begining = 0;
					crossed = false;
					break;
				case MotionEvent.ACTION_MOVE:

					if (x > divisionX) {
						actual = 1;
					} else if (x < divisionX) {
						actual = -1;
					} else {
						actual = 0;
					}

					// A rub counts when the finger crosses to the other half and comes back
					if (begining == 0) {
						// A stroke that started on the line takes its first side off the line as
						// its start.
						begining = actual;
					} else {
						if (crossed && begining == actual) {
							crossed = false;
							timesRubbed++;
							// setAlpha takes 0 to 255. Worked case: after 1 rub 5*42 = 210, after
							// 3 rubs 126, and after 6 rubs 0, which makes the image invisible.
							imageDraws.setAlpha((6 - timesRubbed) * 42);
							if (timesRubbed == 6) {
								goToNextLevel();
							}
						} else if (begining + actual == 0) {
							crossed = true;
						}
					}

					
					break;

				default:
					break;
				}

				return true;
			}
		});


	}



	@Override
	int getContentView() {
		return R.layout.level45;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level45;
	}

	@Override
	int getHintId() {
		return R.string.hint_level45;
	}



}
