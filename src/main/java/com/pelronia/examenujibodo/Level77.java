/*
 * A choice level with three giraffe pictures: tapping the third one wins, and tapping either of
 * the other two costs points.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.widget.ImageView;

public class Level77 extends Level {

	
	ImageView imageGiraffe1;
	ImageView imageGiraffe2;
	ImageView imageGiraffe3;
	
	/**
	 * This only calls the superclass method; views are found in prepareLevel.
	 */
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
	}
	@Override
	public void prepareLevel() {
		imageGiraffe1 = (ImageView) findViewById(R.id.level77_image_giraffe1);
		imageGiraffe2 = (ImageView) findViewById(R.id.level77_image_giraffe2);
		imageGiraffe3 = (ImageView) findViewById(R.id.level77_image_giraffe3);
		
		// Only imageGiraffe3 leads to the win; the other two get the shared lose-points listener.
		imageGiraffe1.setOnClickListener(onclickLosePoints);
		imageGiraffe2.setOnClickListener(onclickLosePoints);
		imageGiraffe3.setOnClickListener(onclickWinLevel);
	}

	@Override
	int getContentView() {
		return R.layout.level77;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level77;
	}
	
	@Override
	int getHintId() {
		return R.string.hint_level77;
	}
	
}
