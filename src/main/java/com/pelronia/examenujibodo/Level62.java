/*
 * A find-the-monkey level: the four wrong monkey views get onclickLosePoints and
 * level62_the_monkey gets onclickWinLevel. The views are local variables because no other method
 * needs them.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.widget.ImageView;

public class Level62 extends Level {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		ImageView imageWrongMonkey1=(ImageView) findViewById(R.id.level62_wrong_monkey1);
		ImageView imageWrongMonkey2=(ImageView) findViewById(R.id.level62_wrong_monkey2);
		ImageView imageWrongMonkey3=(ImageView) findViewById(R.id.level62_wrong_monkey3);
		ImageView imageWrongMonkey4=(ImageView) findViewById(R.id.level62_wrong_monkey4);
		ImageView imageTheMonkey=(ImageView) findViewById(R.id.level62_the_monkey);
		// Every wrong monkey shares the same inherited onclickLosePoints listener.
		imageWrongMonkey1.setOnClickListener(onclickLosePoints);
		imageWrongMonkey2.setOnClickListener(onclickLosePoints);
		imageWrongMonkey3.setOnClickListener(onclickLosePoints);
		imageWrongMonkey4.setOnClickListener(onclickLosePoints);
		// The only view here wired to onclickWinLevel.
		imageTheMonkey.setOnClickListener(onclickWinLevel);
	}

	@Override
	int getContentView() {
		return R.layout.level62;
	}



	@Override
	float getPointsLevel() {
		return 10;
	}



	@Override
	int getInstructionId() {
		return R.string.instruction_level62;
	}



	@Override
	int getHintId() {
		return R.string.hint_level62;
	}


}
