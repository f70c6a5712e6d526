/*
 * Runs a level where the blue button must be pressed four times, while tapping the red button
 * costs points. On the third blue press the red button is made visible and the squares frame
 * starts moving it with the finger. The fourth press advances. The drag listener is attached once.
 * On touch down it saves the finger's screen position and the button's margins; on each move it
 * sets the margins from those saved values plus the finger's offset.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class Level35 extends Level
{
	FrameLayout frameLayoutSquares;
	
	/**
	 * Counts blue presses; only the values 3 and 4 trigger anything.
	 */
	int timesBlueButtonPressed = 0;
	ImageButton buttonRed; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void prepareLevel() {
		frameLayoutSquares = (FrameLayout)findViewById(R.id.level35_squares);
		ImageButton buttonBlue = (ImageButton)findViewById(R.id.level35_button_blue);
		buttonBlue.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				countBlueButtonPressed();
				
			}
		});

		buttonRed = (ImageButton)findViewById(R.id.level35_button_red);
		buttonRed.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				perderPuntos();
			}
		});
	}
	
	void activateFrameSensibility () 
	{
		frameLayoutSquares.setOnTouchListener(new View.OnTouchListener() {
			
			float xStart;
			float yStart;
			int startMarginLeft;
			int startMarginTop;
			int startMarginRight;
			int startMarginBottom;
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// The red button's params are read and changed because it is the view being moved,
				// even though the touches come from the frame.
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)buttonRed.getLayoutParams();//use the button for standard
				
				switch (event.getAction()) {
		        case MotionEvent.ACTION_DOWN:
		            
		            // Raw screen coordinates are saved together with the margins, so each move is
		            // measured from where this touch began.
		            xStart = event.getRawX();
		            yStart = event.getRawY();
		            startMarginLeft = params.leftMargin;
		            startMarginTop = params.topMargin;
		            startMarginRight = params.rightMargin;
		            startMarginBottom = params.bottomMargin;
		            break;
		        case MotionEvent.ACTION_MOVE:
		            float newX = event.getRawX();
		            float newY = event.getRawY();
		            float difX = xStart-newX;
		            float difY = yStart-newY;
		            int bottomMargin = params.bottomMargin;
		            int leftMargin  = params.leftMargin;
		            int rightMargin  = params.rightMargin;
		            int topMargin  = params.topMargin;
		            
		            if(difX != 0)
		            {
			            // Opposite margins change by the same amount in opposite directions.
			            // Example: start left 50 and right 50, finger from x 300 to 340, so difX
			            // is -40. Left becomes 90, right becomes 10, and the button shifts 40 px
			            // right.
			            leftMargin = startMarginLeft - Math.round(difX);
			            rightMargin = startMarginRight + Math.round(difX);
		            }
		            if(difY != 0)
		            {
			            topMargin = startMarginTop - Math.round(difY);
			            bottomMargin = startMarginBottom + Math.round(difY);
		            }
		            
		            params.setMargins(leftMargin, topMargin, rightMargin , bottomMargin);
		            buttonRed.setLayoutParams(params);
		            
		            break;
		        default:
		            break;
		    }
				return true;
			}
		});
	}
	
	void countBlueButtonPressed()
	{
		timesBlueButtonPressed++;
		
		switch(timesBlueButtonPressed)
		{		
		// The listener is set only when the count is exactly 3, so it is attached once; presses
		// after the fourth do nothing.
		case 3:						
			buttonRed.setVisibility(View.VISIBLE);
			activateFrameSensibility();
			break;
		case 4:
			goToNextLevel();
			break;
		}
	}
	
	@Override
	int getContentView() {
		return R.layout.level35;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level35;
	}

	@Override
	int getHintId() {
		return R.string.hint_level35;
	}

}
