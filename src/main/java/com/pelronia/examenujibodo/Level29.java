/*
 * A pick-one level: the four wrong dog images use the base class's losing click handler, and only
 * the correct dog uses the winning handler.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.widget.ImageView;

public class Level29 extends Level{
	ImageView imageTheDog;
	ImageView imageWrongDog1;
	ImageView imageWrongDog2;
	ImageView imageWrongDog3;
	ImageView imageWrongDog4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public void prepareLevel(){
		imageWrongDog1 = (ImageView)findViewById(R.id.level29_image_wrong_dog1);
		imageWrongDog2 = (ImageView)findViewById(R.id.level29_image_wrong_dog2);
		imageWrongDog3 = (ImageView)findViewById(R.id.level29_image_wrong_dog3);
		imageWrongDog4 = (ImageView)findViewById(R.id.level29_image_wrong_dog4);
		
		// All four wrong dogs share one listener instance from the base class, so changing it
		// changes all of them.
		imageWrongDog1.setOnClickListener(onclickLosePoints);
		imageWrongDog2.setOnClickListener(onclickLosePoints);
		imageWrongDog3.setOnClickListener(onclickLosePoints);
		imageWrongDog4.setOnClickListener(onclickLosePoints);
		
		imageTheDog = (ImageView)findViewById(R.id.level29_image_the_dog);
		// This is the only view in this level that gets the winning handler.
		imageTheDog.setOnClickListener(onclickWinLevel);
	}

	@Override
	int getContentView() {
		return R.layout.level29;
	}

	@Override
	float getPointsLevel() {
		return 10f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level29;
	}

	@Override
	int getHintId() {
		return R.string.hint_level29;
	}
	
	

}
