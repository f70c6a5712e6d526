/*
 * Runs a level where the letter T must be rubbed away. One trip across the letter's horizontal
 * midpoint and back hides it, removes its listeners and advances after 1.5 s. Tapping the other
 * text view costs points.
 */
package com.pelronia.examenujibodo;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class Level90 extends Level {

	TextView stupidTest, t_letter;
	@Override
	int getContentView() {
		return R.layout.level90;
	}

	@Override
	float getPointsLevel() {
		return 10.f;
	}

	@Override
	void prepareLevel() {
		stupidTest = (TextView) findViewById(R.id.level90_the_stupid_test);
		stupidTest.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
		
		t_letter = (TextView) findViewById(R.id.level90_t);
		t_letter.setOnTouchListener(new View.OnTouchListener() {
    		// timesRubbed counts completed rubs. begining is the starting side (-1 or 1, or 0 for
    		// none or the exact middle), and crossed marks reaching the opposite side.
    		private int timesRubbed = 0, begining = 0;
    		private boolean crossed = false;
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
						// Returning to the starting side after crossing completes a rub. Only the
						// first rub matters, because the listeners are removed when the letter is
						// hidden.
						if (crossed == true && begining == actual) {
							crossed = false;
							timesRubbed++;
							switch (timesRubbed) {
							case 1:
								t_letter.setVisibility(View.INVISIBLE);
								goToNextLevelDelayed(1500);
								v.setOnTouchListener(null);
								v.setOnClickListener(null);
								
								break;
							default:
								break;
							}
						} else if (begining + actual == 0){
							crossed = true;
						}
					}
					break;
				}
				// Returning true claims the whole gesture, so the move events keep arriving.
				return true;
			}
		});
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level90;
	}

	@Override
	int getHintId() {
		return R.string.hint_level90;
	}
}
