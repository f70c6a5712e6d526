/*
 * Burger-building level: all six images share one click handler, and part tracks the step. Only
 * the bottom bun, then the meat, then the top bun, each clicked through its second image, move the
 * build forward. A right click swaps that second image for the first and goes to the next part;
 * any other click costs points.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Level11 extends Level {
	ImageView imageHamburger1, imageHamburger2, imageTopBun1, imageTopBun2,
			imageBottomBun1, imageBottomBun2;

	/**
	 * Step index, 0 to 2 for the three layers, reaching 3 after the top bun.
	 */
	int part = 0;

	View.OnClickListener onClickBuild = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			boolean isRight = false;
			switch (part) {
			case 0: // Build bottom bun
				if (v.equals(imageBottomBun2)) {
					isRight = true;
					imageBottomBun2.setVisibility(View.GONE);
					imageBottomBun1.setVisibility(View.VISIBLE);
				}
				break;
			case 1:// Build hamburger
				if (v.equals(imageHamburger2)) {
					isRight = true;
					imageHamburger2.setVisibility(View.GONE);
					imageHamburger1.setVisibility(View.VISIBLE);
				}
				break;
			case 2:// Build top bun
				// After the top bun, the level advances 300 ms later, and the finished burger
				// stays visible in the meantime.
				if (v.equals(imageTopBun2)) {
					isRight = true;
					imageTopBun2.setVisibility(View.GONE);
					imageTopBun1.setVisibility(View.VISIBLE);
					// GO TO NEXT LEVEL
					goToNextLevelDelayed(300);
				}
				break;
			// Once part is 3, each click lands here, isRight stays false and points are taken.
			default:
				break;
			}

			if (isRight) {
				part++;
			} else {
				perderPuntos();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	void prepareLevel() {
		imageTopBun1 = (ImageView) findViewById(R.id.level11_image_top_bun);
		imageTopBun2 = (ImageView) findViewById(R.id.level11_image_top_bun2);

		imageBottomBun1 = (ImageView) findViewById(R.id.level11_image_bottom_bun);
		imageBottomBun2 = (ImageView) findViewById(R.id.level11_image_bottom_bun2);

		imageHamburger1 = (ImageView) findViewById(R.id.level11_image_hamburger);
		imageHamburger2 = (ImageView) findViewById(R.id.level11_image_hamburger2);

		imageTopBun1.setOnClickListener(onClickBuild);
		imageTopBun2.setOnClickListener(onClickBuild);

		imageHamburger1.setOnClickListener(onClickBuild);
		imageHamburger2.setOnClickListener(onClickBuild);

		imageBottomBun1.setOnClickListener(onClickBuild);
		imageBottomBun2.setOnClickListener(onClickBuild);

	}

	@Override
	int getContentView() {
		return R.layout.level11;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level11;
	}

	@Override
	int getHintId() {
		return R.string.hint_level11;
	}
}
