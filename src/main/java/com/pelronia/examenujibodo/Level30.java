/*
 * A two-choice level: the tick image uses the base class's winning click handler and the cross
 * image uses its losing one.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.widget.ImageView;

public class Level30 extends Level{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public void prepareLevel(){
		ImageView imageCross = (ImageView)findViewById(R.id.level30_imagen_cross);
		ImageView imageTick = (ImageView)findViewById(R.id.level30_imagen_tick);
		
		imageCross.setOnClickListener(onclickLosePoints);
		imageTick.setOnClickListener(onclickWinLevel);		
	}

	@Override
	int getContentView() {
		return R.layout.level30;
	}

	@Override
	float getPointsLevel() {
		return 10f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level30;
	}

	@Override
	int getHintId() {
		return R.string.hint_level30;
	}

}
