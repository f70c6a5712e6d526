/*
 * Runs a three-question level in which two ball images show weights and the player must pick one.
 * counter selects the question, and updateQuestion rewires both balls each time. On questions one
 * and two, a tap on the right ball goes through clickListener, which raises counter and redraws;
 * the other ball gets the inherited point-losing listener. On question three both taps cost
 * points, and only having both balls pressed at once advances. touchListener counts those presses
 * in pressedBalls.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Level31 extends Level
{
	ImageView imageBall1;
	ImageView imageBall2;
	TextView option1;
	TextView option2;
	/**
	 * Question number, starting at 1. Only clickListener raises it, and any value above 3 makes
	 * updateQuestion change nothing.
	 */
	int counter = 1;
	/**
	 * Fingers currently down on the balls during question three; both balls share this one count.
	 */
	int pressedBalls = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public void prepareLevel() {
		
		imageBall1 = (ImageView)findViewById(R.id.level31_ball1);
		imageBall2 = (ImageView)findViewById(R.id.level31_ball2);
		option1 = (TextView)findViewById(R.id.level31_option1);
		option2 = (TextView)findViewById(R.id.level31_option2);

		option1.setTypeface(getTf());
		option2.setTypeface(getTf());
		
		updateQuestion();
	}
	
	void updateQuestion()
	{
		switch(counter)
		{
		// The advancing listener sits on the ball under the larger value. Here 22 beats 11, and in
		// case 2, 30-12 = 18 beats 8x2 = 16.
		case 1:
			option1.setText("11Kg");
			option2.setText("22Kg");
			imageBall1.setImageResource(R.drawable.level31_ball1);
			imageBall2.setImageResource(R.drawable.level31_ball1);
			imageBall1.setOnClickListener(onclickLosePoints);
			imageBall2.setOnClickListener(clickListener);
			break;
		case 2:
			option1.setText("(30-12)Kg");
			option2.setText("(8x2)Kg");
			imageBall1.setImageResource(R.drawable.level31_ball2);
			imageBall2.setImageResource(R.drawable.level31_ball2);
			imageBall1.setOnClickListener(clickListener);
			imageBall2.setOnClickListener(onclickLosePoints);
			break;
		// Both sides equal 42, so neither single tap is right; the touch listeners added here are
		// what can finish the level.
		case 3:
			option1.setText("(84/2)Kg");
			option2.setText("(6*7)Kg");
			imageBall1.setImageResource(R.drawable.level31_ball1);
			imageBall2.setImageResource(R.drawable.level31_ball2);
			imageBall1.setOnClickListener(onclickLosePoints);
			imageBall2.setOnClickListener(onclickLosePoints);
			imageBall1.setOnTouchListener(touchListener);
			imageBall2.setOnTouchListener(touchListener);
			break;
		}
	}
	
	View.OnClickListener clickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) {
			counter++;
			updateQuestion();
		}
	};
	
	View.OnTouchListener touchListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			int action = event.getAction();
			
			switch(action)
			{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_2_DOWN:
				pressedBalls++;
				// One finger down only waits and a second one advances. A third, which brings the
				// count to 3, costs points.
				switch(pressedBalls)
				{
				case 1:
					break;
				case 2:
					goToNextLevel();
					break;
				default:
					perderPuntos();
					break;
				}
				break;
				
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_POINTER_2_UP:
				pressedBalls--;
				// After a lift the count is checked again. A value of 2 here means three fingers
				// were down before, so lifting one of them still advances.
				switch(pressedBalls)
				{
				case 0:
					break;
				case 1:
					break;
				case 2:
					goToNextLevel();
					break;
				default:
					perderPuntos();
					break;
				}
				break;
			}

			// Returning false leaves the event to the view's own handling, so the click listener
			// set on each ball still runs.
			return false;
		}
	};

	
	
	@Override
	int getContentView() {
		return R.layout.level31;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level31;
	}

	@Override
	int getHintId() {
		return R.string.hint_level31;
	}

}
