/*
 * Runs a rubbing level. Touches on the cold kid are counted as side-to-side rubs across the view's
 * horizontal midpoint. The third rub shows the warmed kid, removes the listeners and advances
 * after 500 ms. The image change is posted through the action runnable, which reads resId when it
 * runs.
 */
package com.pelronia.examenujibodo;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class Level88 extends Level {
	
	private ImageView cold_kid;

	@Override
	int getContentView() {
		return R.layout.level88;
	}

	@Override
	float getPointsLevel() {
		return 10.f;
	}

	@Override
	void prepareLevel() {
		cold_kid = (ImageView) findViewById(R.id.level88_cold_kid);
		cold_kid.setOnTouchListener(new View.OnTouchListener() {
    		// begining is the side where the stroke started: -1 is left, 1 is right, and 0 means
    		// the exact middle or no stroke. crossed marks that the finger has reached the
    		// opposite side.
    		private int timesRubbed = 0, begining = 0;
    		private boolean crossed = false;
    		private int resId;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int midWidth = v.getWidth() / 2;
				float x;
				int actual;
				x = event.getX();
				
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					begining = x > midWidth ? 1 : x < midWidth ? -1 : 0;
					break;
				case MotionEvent.ACTION_UP:
					begining = 0;
					crossed = false;
					break;
					
				case MotionEvent.ACTION_MOVE:
					actual = x > midWidth ? 1 : x < midWidth ? -1 : 0;
					if (begining == 0) {
						begining = actual;
					} else {
						// One rub is a trip to the other side and back. Starting right (1), moving
						// left gives 1 + -1 = 0 and sets crossed. Returning right then counts the
						// rub and clears crossed.
						if (crossed == true && begining == actual) {
							crossed = false;
							timesRubbed++;
							switch (timesRubbed) {
							case 1:
								resId = R.drawable.level88_cold_kid;
								break;
							case 2:
								resId = R.drawable.level88_cold_kid;
								break;
							case 3:
								resId = R.drawable.level88_normal_kid;
								goToNextLevelDelayed(500);
								v.setOnTouchListener(null);
								v.setOnClickListener(null);
								break;
							default:
								break;
							}
							cold_kid.post(action);
						} else if (begining + actual == 0){
							crossed = true;
						}
					}
					break;
				}
				// Consuming every event keeps the stroke's move events coming here.
				return true;
			}
			// UI thread
			Runnable action = new Runnable() {
				@Override
				public void run() {
					cold_kid.setImageResource(resId);
				}
			};
		});
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level88;
	}

	@Override
	int getHintId() {
		return R.string.hint_level88;
	}
}
