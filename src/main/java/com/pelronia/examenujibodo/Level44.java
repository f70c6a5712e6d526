/*
 * The level passes by waiting 5 seconds without tapping "continue". onResume schedules a one-shot
 * 5000 ms timer that calls goToNextLevel. Tapping the text calls perderPuntos and restarts the
 * full countdown, and onPause cancels it.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class Level44 extends Level {


	TextView textViewContinue;
	Timer timer2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void prepareLevel() {

		textViewContinue = (TextView) findViewById(R.id.level44_text_continue);
		textViewContinue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				perderPuntos();
				// Stop comes before start because startTimer2 does nothing while timer2 is not
				// null. Worked case: a tap at 3 s moves the pass to 8 s.
				stopTimer2();
				startTimer2();
			}
		});
		textViewContinue.setTypeface(getTf());

	}

	private void startTimer2() {
		// The null check stops a second countdown from starting while one is pending.
		if (timer2 == null) {
			timer2 = new Timer();
			timer2.schedule(new TimerTask() {
				
				@Override
				public void run() {
					goToNextLevel();
				}
			}, 5000);
		}
	}

	private void stopTimer2() {
		if (timer2 != null) {
			timer2.cancel();
			timer2.purge();
			timer2 = null;
		}
	}

	@Override
	int getContentView() {
		return R.layout.level44;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level44;
	}

	@Override
	int getHintId() {
		return R.string.hint_level44;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the level drops the countdown, and onResume starts a full 5 s again.
		stopTimer2();

	}

	@Override
	protected void onResume() {
		super.onResume();
		startTimer2();
	}

}
