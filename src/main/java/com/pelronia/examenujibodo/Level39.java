/*
 * Shows an instruction split over three text views, and only the "stop" text wins the level. The
 * inherited instruction view is hidden so this level's own texts replace it. A tap on textViewStop
 * goes to the next level, while a tap that reaches the surrounding frame calls perderPuntos.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Level39 extends Level {

	TextView textViewBeginning, textViewEnd, textViewStop;
	
    FrameLayout frameLayoutFrame;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		

	}

	@Override
	public void prepareLevel() {
	    frameLayoutFrame = (FrameLayout) findViewById(R.id.level39_frame);

		textViewStop = (TextView) findViewById(R.id.level39_instruction_stop);
        // Hiding the shared instruction view leaves only this level's three texts on screen.
        textViewInstruction.setVisibility(View.GONE);
		textViewBeginning = (TextView) findViewById(R.id.level39_instruction_beginning);
		textViewEnd = (TextView) findViewById(R.id.level39_instruction_end);

		// All three texts use the typeface from getTf, so the stop word looks like the rest of the
		// sentence.
		textViewBeginning.setTypeface(getTf());
		textViewStop.setTypeface(getTf());
		textViewEnd.setTypeface(getTf());

		// A child with its own click listener takes the touch, so tapping the stop text never also
		// fires the frame's listener below.
		textViewStop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goToNextLevel();
			}
		});
		
		// Any touch in the frame that no clickable child handles, such as on the beginning or end
		// text, comes here.
		frameLayoutFrame.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                perderPuntos();
            }
        });

	}

	@Override
	int getContentView() {
		return R.layout.level39;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level39;
	}

	@Override
	int getHintId() {
		return R.string.hint_level39;
	}

}
