/*
 * A tapping level: each tap on the penguin shows the next picture of it, and the sixth tap moves
 * on to the next level. The tap count lives inside the anonymous listener, so it is tied to that
 * listener instance and starts at zero each time prepareLevel installs a new one.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Level78 extends Level {

	ImageView imagePenguin;
	
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void prepareLevel() {
		imagePenguin = (ImageView) findViewById(R.id.level78_image_penguin);
		
		imagePenguin.setOnClickListener(new View.OnClickListener() {
			// Counter private to this listener, increased before the switch, so the first tap is
			// case 1.
			int timesHitted = 0;
			
			@Override
			public void onClick(View v) {
				timesHitted++;
				// Taps 1 to 6 show the drawables frozen2 to frozen7 in turn. Taps after the sixth
				// match no case and change nothing.
				switch (timesHitted) {
				case 1:
					imagePenguin.setImageResource(R.drawable.level78_penguin_frozen2);
					break;
				case 2:
					imagePenguin.setImageResource(R.drawable.level78_penguin_frozen3);
					break;
				case 3:
					imagePenguin.setImageResource(R.drawable.level78_penguin_frozen4);
					break;
				case 4:
					imagePenguin.setImageResource(R.drawable.level78_penguin_frozen5);
					break;
				case 5:
					imagePenguin.setImageResource(R.drawable.level78_penguin_frozen6);
					break;
				case 6:
					imagePenguin.setImageResource(R.drawable.level78_penguin_frozen7);
					// The 300 ms delay leaves the last picture on screen briefly before the level
					// changes.
					goToNextLevelDelayed(300);
					break;
				}
			}
		});
	}

	@Override
	int getContentView() {
		return R.layout.level78;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level78;
	}
	
	@Override
	int getHintId() {
		return R.string.hint_level78;
	}

}
