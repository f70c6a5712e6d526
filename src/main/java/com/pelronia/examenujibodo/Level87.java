package com.pelronia.examenujibodo;

import android.view.View;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Waiting 5 seconds passes the level; pressing the button sends the player back to Level86.
 */
public class Level87 extends Level {
	
	private ImageView level87_button;
	private Timer timer;

	@Override
	int getContentView() {
		return R.layout.level87;
	}

	@Override
	float getPointsLevel() {
		return 10.f;
	}

	@Override
	void prepareLevel() {
		level87_button = (ImageView) findViewById(R.id.level87_button);
		startTimer();
		
		level87_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A second tap before the screen changes finds the timer gone and does nothing.
				if (timer == null) return;
				// The timer is cancelled first so the pending goToNextLevel cannot fire after the
				// jump back.
				timer.cancel();
        		timer.purge();
        		timer = null;
				goTo(Level86.class);
			}
		});
	}
	
	private void startTimer(){
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					// This runs on the timer thread, not the UI thread.
					goToNextLevel();
				}
			}, 5000);
		}
	}

	/**
	 * Leaving the level stops the 5-second wait, so it cannot advance the level from the
	 * background; coming back starts the wait again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		startTimer();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level87;
	}

	@Override
	int getHintId() {
		return R.string.hint_level87;
	}
}
