/*
 * A tap-the-right-shape level: the four rectangle views get onclickLosePoints and only the square
 * gets onclickWinLevel. The layout, the 10 points, the instruction and the hint come from the
 * level57 resources through the Level overrides.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.widget.ImageView;

public class Level57 extends Level {
	ImageView imageRectangle1;
	ImageView imageRectangle2;
	ImageView imageRectangle3;
	ImageView imageRectangle4;
	ImageView imageSquare;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void prepareLevel() {
		imageRectangle1=(ImageView) findViewById(R.id.level57_image_rectangle1);
		imageRectangle2=(ImageView) findViewById(R.id.level57_image_rectangle2);
		imageRectangle3=(ImageView) findViewById(R.id.level57_image_rectangle3);
		imageRectangle4=(ImageView) findViewById(R.id.level57_image_rectangle4);
		imageSquare=(ImageView) findViewById(R.id.level57_image_square);
		imageRectangle1.setOnClickListener(onclickLosePoints);
		imageRectangle2.setOnClickListener(onclickLosePoints);
		imageRectangle3.setOnClickListener(onclickLosePoints);
		imageRectangle4.setOnClickListener(onclickLosePoints);
		// The square is the only view here wired to onclickWinLevel; a new shape added to the
		// layout has no listener unless one is set here.
		imageSquare.setOnClickListener(onclickWinLevel);
	}
	@Override
	int getContentView() {
		return R.layout.level57;
	}
	@Override
	float getPointsLevel() {
		return 10;
	}
	@Override
	int getInstructionId() {
		return R.string.instruction_level57;
	}
	@Override
	int getHintId() {
		return R.string.hint_level57;
	}


}
