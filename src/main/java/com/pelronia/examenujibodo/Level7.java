/*
 * Runs a three-switch level: each switch toggles its own flag and swaps its bulb image between on
 * and off, while tapping a bulb itself runs onclickLosePoints. After any switch turns its light
 * on, verifyStatusLights checks all three flags and, once every one is on, moves on after a 200 ms
 * delay. Turning a light off never runs the check, so only the switch press that completes the set
 * can win.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Level7 extends Level {
	ImageView imageLight1, imageLight2, imageLight3;
	ImageView imageSwitch1, imageSwitch2, imageSwitch3;
	/**
	 * One flag per light, all off at start; each is written only by its own switch's listener.
	 */
	boolean isLightOn1 = false, isLightOn2 = false, isLightOn3 = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void prepareLevel() {
		imageLight1 = (ImageView) findViewById(R.id.level7_image_light1);
		imageLight2 = (ImageView) findViewById(R.id.level7_image_light2);
		imageLight3 = (ImageView) findViewById(R.id.level7_image_light3);

		imageSwitch1 = (ImageView) findViewById(R.id.level7_image_switch1);
		imageSwitch2 = (ImageView) findViewById(R.id.level7_image_switch2);
		imageSwitch3 = (ImageView) findViewById(R.id.level7_image_switch3);

		imageLight1.setOnClickListener(onclickLosePoints);
		imageLight2.setOnClickListener(onclickLosePoints);
		imageLight3.setOnClickListener(onclickLosePoints);

		imageSwitch1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Toggle first, then choose the image from the new value: a tap on an off light
				// turns it on and runs the check.
				isLightOn1 = !isLightOn1;
				if (isLightOn1) {
					imageLight1.setImageResource(R.drawable.level14_bulb_on);
					verifyStatusLights();
				} else {
					imageLight1.setImageResource(R.drawable.level14_bulb_off);
				}
			}
		});
		imageSwitch2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isLightOn2 = !isLightOn2;
				if (isLightOn2) {
					imageLight2.setImageResource(R.drawable.level14_bulb_on);
					verifyStatusLights();
				} else {
					imageLight2.setImageResource(R.drawable.level14_bulb_off);
				}
			}
		});
		imageSwitch3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isLightOn3 = !isLightOn3;
				if (isLightOn3) {
					imageLight3.setImageResource(R.drawable.level14_bulb_on);
					verifyStatusLights();
				} else {
					imageLight3.setImageResource(R.drawable.level14_bulb_off);
				}
			}
		});

	}

	/**
	 * Any order works; for example switch 2, switch 3, switch 1 wins on the third tap, while
	 * switching one off in between means that switch must be turned on again.
	 */
	void verifyStatusLights() {
		if (isLightOn1 && isLightOn2 && isLightOn3) {
			goToNextLevelDelayed(200);
		}
	}

	@Override
	int getContentView() {
		return R.layout.level7;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level7;
	}

	@Override
	int getHintId() {
		return R.string.hint_level7;
	}

}
