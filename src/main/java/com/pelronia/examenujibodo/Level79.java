/*
 * A choice level with five grape pictures: only the one looked up as the_grape wins, and the four
 * others each cost points when tapped.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.widget.ImageView;

public class Level79 extends Level {
	
	ImageView imageSmallGrape;
	ImageView imageWrongGrape1;
	ImageView imageWrongGrape2;
	ImageView imageWrongGrape3;
	ImageView imageWrongGrape4;
	
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void prepareLevel() {
		imageSmallGrape = (ImageView) findViewById(R.id.level79_image_the_grape);
		imageWrongGrape1 = (ImageView) findViewById(R.id.level79_image_wrong_grape1);
		imageWrongGrape2 = (ImageView) findViewById(R.id.level79_image_wrong_grape2);
		imageWrongGrape3 = (ImageView) findViewById(R.id.level79_image_wrong_grape3);
		imageWrongGrape4 = (ImageView) findViewById(R.id.level79_image_wrong_grape4);
		
		// The four wrong grapes share the base lose-points listener; only imageSmallGrape gets the
		// win listener.
		imageWrongGrape1.setOnClickListener(onclickLosePoints);
		imageWrongGrape2.setOnClickListener(onclickLosePoints);
		imageWrongGrape3.setOnClickListener(onclickLosePoints);
		imageWrongGrape4.setOnClickListener(onclickLosePoints);
		
		imageSmallGrape.setOnClickListener(onclickWinLevel);
	}

	@Override
	int getContentView() {
		return R.layout.level79;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level79;
	}
	@Override
	int getHintId() {
		return R.string.hint_level79;
	}

}
