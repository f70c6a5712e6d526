/*
 * Counter puzzle: each tap of the main button adds one to count, the reset image sets it back to
 * zero, and the done button advances only when count is exactly 11, costing points otherwise. The
 * label does not always match count, so the player has to keep track of the taps.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class Level10 extends Level {
	TextView textViewCount;
	int count = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	void prepareLevel() {
		textViewCount = (TextView) findViewById(R.id.level10_text_count);
		textViewCount.setTypeface(getTf());
		
		ImageView imageReset = (ImageView) findViewById(R.id.level10_button_reset);
		imageReset.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				count = 0;
				textViewCount.setText("Count: " + count);				
			}
		});
		
		ImageButton imageButton = (ImageButton) findViewById(R.id.level10_button);
		ImageButton imageButtonDone = (ImageButton) findViewById(R.id.level10_button_done);
		imageButtonDone.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Done succeeds at the eleventh tap, when the label reads "Count: 10".
				if (count == 11) {
					goToNextLevel();
				} else {
					perderPuntos();
				}
			}
		});
		
		imageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				count++;
				String countText = "Count: ";
				
				// The label shifts above 6. Counts 7 to 10 show one more (7 shows 8, so 7 never
				// appears), and counts from 11 on show one less (11 shows 10, 12 shows 11).
				if (count > 6) {
					if (count == 11) {
						countText += (count - 1);
					} else {
						if (count > 11) {
							countText += (count - 1);
						} else {
							countText += (count + 1);
						}
					}
				} else {
					countText += count;
				}
				textViewCount.setText(countText);
			}
		});
	}
	@Override
	int getContentView() {
		return R.layout.level10;
	}
	@Override
	float getPointsLevel() {
		return 10.0f;
	}
	@Override
	int getInstructionId() {
		return R.string.instruction_level10;
	}
	@Override
	int getHintId() {
		return R.string.hint_level10;
	}

}
