/*
 * Sets up a choose-one level with four nut images: tapping the first nut calls goToNextLevel, and
 * tapping any of the other three calls perderPuntos. The layout, points, instruction and hint come
 * from the overridden getters.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Level82 extends Level {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		ImageView imageViewNut1 = (ImageView) findViewById(R.id.level82_image_nut1);
		ImageView imageViewNut2 = (ImageView) findViewById(R.id.level82_image_nut2);
		ImageView imageViewNut3 = (ImageView) findViewById(R.id.level82_image_nut3);
		ImageView imageViewNut4 = (ImageView) findViewById(R.id.level82_image_nut4);

		// Only this listener advances. The other three are wired the same way to perderPuntos, so
		// the correct nut is decided purely by which view id gets this handler.
		imageViewNut1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goToNextLevel();
			}
		});
		
		imageViewNut2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
		
		imageViewNut3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
		
		imageViewNut4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
	}

	@Override
	int getContentView() {
		return R.layout.level82;
	}

	@Override
	float getPointsLevel() {
		return 10.f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level82;
	}

	@Override
	int getHintId() {
		return R.string.hint_level82;
	}
}
