/*
 * Sets up a level where tapping the computer uses onclickLosePoints. Tapping the button swaps the
 * computer to its off image and moves to the next level after 1000 ms. The computer also uses
 * dragDropMethod, which moves it with the finger by shifting its margins.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Level47 extends Level{

	ImageView imageComputer,imageButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		imageComputer = (ImageView) findViewById(R.id.level47_computer);
		imageButton = (ImageView) findViewById(R.id.level47_button);
		
		imageComputer.setOnClickListener(onclickLosePoints);
		// The computer can also be dragged; the listener returns false, so a tap still reaches its
		// click listener, but a drag clears the pressed state and ends in no click.
		imageComputer.setOnTouchListener(dragDropMethod);
		
		imageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				imageComputer.setImageResource(R.drawable.level47_computer_off);
				goToNextLevelDelayed(1000);
			}
		});

	}
	
	/**
	 * The raw point and the four margins saved on DOWN live in this listener's fields. Each MOVE
	 * is computed from that DOWN state, not from the previous MOVE.
	 */
	View.OnTouchListener dragDropMethod = new View.OnTouchListener() {
		float xStart, yStart;
		int startMarginLeft,startMarginTop,startMarginRight,startMarginBottom;
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			float newX, newY,difX,difY;
			FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) v.getLayoutParams();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				xStart = event.getRawX();
				yStart = event.getRawY();
				startMarginLeft = params.leftMargin;
				startMarginTop = params.topMargin;
				startMarginRight = params.rightMargin;
				startMarginBottom = params.bottomMargin;
				break;
			case MotionEvent.ACTION_MOVE:
				newX = event.getRawX();
				newY = event.getRawY();
				difX =xStart -newX;
				difY = yStart - newY;
				
				int bottom = params.bottomMargin;
				int left = params.leftMargin;
				int right = params.rightMargin;
				int top = params.topMargin;
				
				if (difX!=0f){
					// Left and top follow the finger while right and bottom change by the opposite
					// amount. Dragging 30 px right adds 30 to left and takes 30 from right, so
					// each pair of opposite margins keeps the same sum.
					left = startMarginLeft - Math.round(difX);
					right = startMarginRight + Math.round(difX);
				}
				if (difY!=0f){
					top= startMarginTop- Math.round(difY);
					bottom = startMarginBottom + Math.round(difY);
				}
				
				params.setMargins(left,top, right, bottom);
				
				v.setLayoutParams(params);
				// Travel is measured as |difX| + |difY| from DOWN. Moving 6 px right and 5 px down
				// gives 11, which is over 10, so the pressed state is cleared.
				if (Math.abs(difX) + Math.abs(difY) > 10) v.setPressed(false);
				
				break;
			}

			return false;
		}
	};

	@Override
	int getContentView() {
		return R.layout.level47;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level47;
	}

	@Override
	int getHintId() {
		return R.string.hint_level47;
	}

}
