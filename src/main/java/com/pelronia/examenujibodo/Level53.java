/*
 * Sets up a level where tapping any of three animals calls perderPuntos. Holding the monkey down
 * starts a 2000 ms Timer that calls goToNextLevel, and lifting the finger earlier cancels it.
 * onPause also cancels a pending timer.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class Level53 extends Level{

	ImageView imageMonkey;
	Timer timerWin;
	Vector<ImageView> images;
	
	
	public Level53(){
		images = new Vector<ImageView>();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		imageMonkey = (ImageView) findViewById(R.id.level53_image_monkey);
		images.add((ImageView) findViewById(R.id.level53_image_elephant));
		images.add(imageMonkey);
		images.add((ImageView) findViewById(R.id.level53_image_cat));
		
		
		for (ImageView image : images) {
			image.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					perderPuntos();
				}
			});
		}
		
		// Returns false so the monkey's click listener still runs: a quick tap on the monkey calls
		// perderPuntos, just as on the other animals.
		imageMonkey.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					// holding the monkey for two seconds wins the level
					timerWin = new Timer();
					// The TimerTask runs on the Timer's thread, not the UI thread. Each DOWN
					// creates a new Timer and stores it in timerWin, where UP and onPause can
					// cancel it.
					timerWin.schedule(new TimerTask() {
		
						@Override
						public void run() {
							goToNextLevel();
						}
					}, 2000);
					break;
					
				case MotionEvent.ACTION_UP:
					// Releasing after a winning hold is no click: the pressed state is cleared.
					if (won) v.setPressed(false);
					// timerWin is null when no hold is pending, for example after an earlier UP or
					// after onPause has already cancelled it.
					if (timerWin == null) break;
					timerWin.cancel();
					timerWin.purge();
					timerWin=null;
					break;
				}
				
				return false;
			}
		});
		

	}

	@Override
	int getContentView() {
		return R.layout.level53;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level53;
	}

	@Override
	int getHintId() {
		return R.string.hint_level53;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (timerWin != null) {
			timerWin.cancel();
			timerWin.purge();
			timerWin = null;
		}
		
	}

}
