/*
 * Runs a tap-the-bears-in-order level. Only the current bear carries the shared touch listener,
 * and each step hides that bear and hands the listener to the next one. Bears still waiting lose
 * points when clicked. After bear4 is cleared, bear5 gets a click listener that wins the level.
 */
package com.pelronia.examenujibodo;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class Level84 extends Level {
	
	private ImageView bear1;
	private ImageView bear2;
	private ImageView bear3;
	private ImageView bear4;
	private ImageView bear5;
	private int timesBearPressed = 0;
	
	@Override
	public void prepareLevel() {
		bear1 = (ImageView) findViewById(R.id.level84_funnybear1);
		bear2 = (ImageView) findViewById(R.id.level84_funnybear2);
		bear3 = (ImageView) findViewById(R.id.level84_funnybear3);
		bear4 = (ImageView) findViewById(R.id.level84_funnybear4);
		bear5 = (ImageView) findViewById(R.id.level84_funnybear5);
		
		bear1.setOnTouchListener(onCLickUnsortbears);
		bear2.setOnClickListener(onclickLosePoints);
		bear3.setOnClickListener(onclickLosePoints);
		bear4.setOnClickListener(onclickLosePoints);
		bear5.setOnClickListener(onclickLosePoints);
	}

	@Override
	int getContentView() {
		return R.layout.level84;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level84;
	}
	
	@Override
	int getHintId() {
		return R.string.hint_level84;
	}
	
	private View.OnTouchListener onCLickUnsortbears = new View.OnTouchListener() {
	
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			// The count rises on every touch event this listener receives, not once per tap, and
			// only the counts 1, 3, 5 and 7 change the board. If both the down and the up of a tap
			// on bear1 arrive, they give 1 then 2, so only the down hides bear1 and arms bear2.
			timesBearPressed ++;
			
			switch (timesBearPressed) {
			case 1:
				bear2.setOnTouchListener(onCLickUnsortbears);
				bear3.setOnClickListener(onclickLosePoints);
				bear4.setOnClickListener(onclickLosePoints);
				bear5.setOnClickListener(onclickLosePoints);
				bear1.setVisibility(View.INVISIBLE);
				break;
			case 3:
				bear3.setOnTouchListener(onCLickUnsortbears);
				bear2.setVisibility(View.INVISIBLE);
				bear4.setOnClickListener(onclickLosePoints);
				bear5.setOnClickListener(onclickLosePoints);
				break;
			case 5:
				bear4.setOnTouchListener(onCLickUnsortbears);
				bear5.setOnClickListener(onclickLosePoints);
				bear3.setVisibility(View.INVISIBLE);
				break;
			case 7:
				// Clearing the touch listener leaves the last bear answering only to the winning
				// click.
				bear5.setOnTouchListener(null);
				bear5.setOnClickListener(onclickWinLevel);
				bear4.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
			}
			return ready;
		}
	};

	@Override
	float getPointsLevel() {
		return 10.f;
	}

}
