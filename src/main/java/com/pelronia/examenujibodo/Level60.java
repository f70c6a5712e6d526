/*
 * A four-step level driven by counter: each correct tap goes through onClickNextStep, which
 * increments counter and lets updateQuestion rewire the listeners and the instruction text for the
 * new step. Step 3 also starts timerNow, which calls perderPuntos every 2 seconds until the next
 * tap; reaching step 4 stops it and calls goToNextLevel.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;

public class Level60 extends Level {
	FrameLayout leftSide;
	FrameLayout rightSide;
	FrameLayout extra;
	LinearLayout frames;
	/**
	 * Current step, from 1 to 4; only onClickNextStep changes it.
	 */
	int counter=1;
	ImageView ball1;
	ImageView ball2;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void prepareLevel() {
		ball1=(ImageView) findViewById(R.id.level60_imagen_ball1);
		ball2=(ImageView) findViewById(R.id.level60_imagen_ball2);
		rightSide=(FrameLayout) findViewById(R.id.level60_right);
		leftSide=(FrameLayout) findViewById(R.id.level60_left);
		extra=(FrameLayout) findViewById(R.id.level60_extra);
		frames=(LinearLayout) findViewById(R.id.level60_frames);
		updateQuestion();
	}
	@Override
	int getContentView() {
		return R.layout.level60;
	}
	@Override
	float getPointsLevel() {
		return 10;
	}
	@Override
	int getInstructionId() {
		return R.string.instruction_level60;
	}
	@Override
	int getHintId() {
		return R.string.hint_level60;
	}
	View.OnClickListener onClickNextStep = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			counter++;
			updateQuestion();
		}
	};
	void updateQuestion(){
		switch (counter) {
		case 1:
			ball1.setOnClickListener(onClickNextStep);
			ball2.setOnClickListener(onclickLosePoints);
			break;
		case 2:
			textViewInstruction.setText("Tap on the right side");
			ball1.setVisibility(View.GONE);
			ball2.setVisibility(View.GONE);
			rightSide.setOnClickListener(onclickLosePoints);
			// In step 2 the left side advances and the right side loses, while the text asks for
			// the right side.
			leftSide.setOnClickListener(onClickNextStep);
			break;
		case 3:
			textViewInstruction.setText("Tap later");
			startTimerNow();
			// Both sides advance in step 3, and the first tap on either one ends the penalty timer
			// through case 4.
			rightSide.setOnClickListener(onClickNextStep);
			leftSide.setOnClickListener(onClickNextStep);
			break;

		case 4:
			stopTimerNow();
			goToNextLevel();
			break;
		default:
			break;
		}
	}
	Timer timerNow;
	void stopTimerNow(){
		if(timerNow!=null){
			timerNow.cancel();
			timerNow.purge();
			timerNow=null;
		}
	}
	void startTimerNow(){
		stopTimerNow();
		// Only step 3 gets a timer, so onResume in any other step just clears it; with a 2000 ms
		// delay and period, the first penalty comes 2 s after the step starts or the level
		// resumes.
		if(counter==3){
			timerNow= new Timer();
			timerNow.schedule(new TimerTask() {
				@Override
				public void run() {
					perderPuntos();
				}
			}, 2000,2000);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		stopTimerNow();
	}
	@Override
	protected void onResume() {
		super.onResume();
		startTimerNow();
	}

}
