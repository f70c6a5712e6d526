/*
 * Counts fingers held on the two blue balls in one counter shared by both touch listeners. When
 * two or more are down, a one-shot timer calls goToNextLevel after 100 ms, and lifting any finger
 * cancels it. Releasing the last finger or clicking the red ball calls perderPuntos, and pausing
 * cancels any pending timer.
 */
package com.pelronia.examenujibodo;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class Level92 extends Level {

	ImageView redBall;
	ImageView blueBall1;
	ImageView blueBall2;
	/**
	 * Fingers currently down across both blue balls: one finger on each ball makes it 2 and starts
	 * the timer.
	 */
	int count = 0;
	Timer timer;
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopTimer();
	}
	private View.OnTouchListener BallSelected = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent me) {
			switch (me.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_1_DOWN:
			case MotionEvent.ACTION_POINTER_2_DOWN:
				count++;
				if (count >= 2) {
					startTimer();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_1_UP:
			case MotionEvent.ACTION_POINTER_2_UP:
				count--;
				if (count == 0){
					perderPuntos();
				}
				// Any lift cancels the pending advance, even when enough fingers are still down.
				stopTimer();
				break;
			}
			return true;
		}
	};
	private void startTimer() {
		// Cancelling first leaves at most one pending timer, for example when a third finger lands
		// within the 100 ms.
		stopTimer();
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				goToNextLevel();
			}
		}, 100);
	}
	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}
	@Override
	int getContentView() {
		return R.layout.level92;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	void prepareLevel() {
		redBall = (ImageView) findViewById(R.id.level92_redBall);
		blueBall1 = (ImageView) findViewById(R.id.level92_blueBall1);
		blueBall2 = (ImageView) findViewById(R.id.level92_blueBall2);
		blueBall1.setOnTouchListener(BallSelected);
		blueBall2.setOnTouchListener(BallSelected);
		redBall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level92;
	}

	@Override
	int getHintId() {
		return R.string.hint_level92;
	}
}
