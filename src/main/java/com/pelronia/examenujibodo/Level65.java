/*
 * Builds a level with three images from the level65 layout: tapping the pig runs onclickWinLevel,
 * while the pen and chair run onclickLosePoints. The level is worth 10 points and gives its
 * layout, instruction and hint resources to Level through the overridden getters.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.widget.ImageView;

public class Level65 extends Level {
	ImageView imagePen, imageChair, imagePig;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		imagePen = (ImageView) findViewById(R.id.level65_image_pen);
		imageChair = (ImageView) findViewById(R.id.level65_image_chair);
		imagePig = (ImageView) findViewById(R.id.level65_image_pig);

		imagePen.setOnClickListener(onclickLosePoints);
		imageChair.setOnClickListener(onclickLosePoints);
		imagePig.setOnClickListener(onclickWinLevel);
	}

	@Override
	int getContentView() {
		return R.layout.level65;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level65;
	}

	@Override
	int getHintId() {
		return R.string.hint_level65;
	}

}
