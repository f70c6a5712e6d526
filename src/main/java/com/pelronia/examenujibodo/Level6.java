/*
 * A pick-the-lock level with three views and no state: the second lock view calls goToNextLevel,
 * while the first and third call perderPuntos on every tap.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Level6 extends Level {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void prepareLevel() {
		ImageView imageViewLock1=(ImageView) findViewById(R.id.level6_image_lock1);
		ImageView imageViewLock2=(ImageView) findViewById(R.id.level6_image_lock2);
		ImageView imageViewLock3=(ImageView) findViewById(R.id.level6_image_lock3);
		imageViewLock1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				perderPuntos();
			}});
		imageViewLock2.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// This is the only way out of the level; the other two listeners call perderPuntos
				// on every tap, with no limit on the number of taps.
				goToNextLevel();
			}});
		imageViewLock3.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				perderPuntos();
			}});
	}
	@Override
	int getContentView() {
		return R.layout.level6;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}
	@Override
	int getInstructionId() {
		return R.string.instruction_level6;
	}

	@Override
	int getHintId() {
		return R.string.hint_level6;
	}



}
