/*
 * Runs a level where the net image must be dragged down far enough, while tapping any of the three
 * balls costs points. dragDropMethod moves the net vertically by changing its top and bottom
 * margins from values saved on touch down. After every touch event it checks the net's position
 * against the middle of the frame. win makes that check advance the level only once.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Level36 extends Level
{
	FrameLayout frameLayout;
	ImageView imageBall1;
	ImageView imageBall2;
	ImageView imageBall3;
	ImageView imageNet;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void prepareLevel() {
		frameLayout = (FrameLayout)findViewById(R.id.level36_frame_frame);
		imageBall1 = (ImageView)findViewById(R.id.level36_image_ball1);
		imageBall2 = (ImageView)findViewById(R.id.level36_image_ball2);
		imageBall3 = (ImageView)findViewById(R.id.level36_image_ball3);
		imageNet = (ImageView)findViewById(R.id.level36_image_net);
		
		imageBall1.setOnClickListener(onclickLosePoints);
		imageBall2.setOnClickListener(onclickLosePoints);
		imageBall3.setOnClickListener(onclickLosePoints);
		imageNet.setOnTouchListener(dragDropMethod);
	}
	
	View.OnTouchListener dragDropMethod = new View.OnTouchListener() {
		
		float yStart;
		int startMarginTop;
		int startMarginBottom;
		// Set on the first success, so later touch events do not call goToNextLevel again.
		boolean win = false;
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)v.getLayoutParams();
			
			switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            
	            // Only the vertical start is kept; the left and right margins are carried over
	            // unchanged on each move.
	            yStart = event.getRawY();
	            startMarginTop = params.topMargin;
	            startMarginBottom = params.bottomMargin;
	            break;
	        case MotionEvent.ACTION_UP:
	        		// Lifting the finger only logs the touch position within the net and does not
	        		// move it.
	        		Log.i("x", ""+event.getX());
            		Log.i("y", ""+event.getY());
	        	break;
	        case MotionEvent.ACTION_MOVE:
	            float newY = event.getRawY();
	            float difY = yStart-newY;
	            int bottomMargin = params.bottomMargin;
	            int leftMargin  = params.leftMargin;
	            int rightMargin  = params.rightMargin;
	            int topMargin  = params.topMargin;

	            if(difY != 0)
	            {
		            // Example: start top 100 and finger moving from raw y 500 to 620 give difY
		            // -120. The top becomes 220 and the bottom shrinks by 120.
		            topMargin = startMarginTop - Math.round(difY);
		            bottomMargin = startMarginBottom + Math.round(difY);
	            }
	    
	            params.setMargins(leftMargin, topMargin, rightMargin , bottomMargin);
	            v.setLayoutParams(params);
	            
	            break;
	        default:
	            break;
	    }
			// The threshold is half the frame height plus half a ball's height. For an 800 px
			// frame and a 100 px ball, the net's top must pass 450 px. getTop reflects the last
			// finished layout, so a move is seen by the check on a later event.
			if(!win && imageNet.getTop() > (frameLayout.getHeight()/2.0)+(imageBall2.getHeight()/2.0))
			{
				win = true;
				goToNextLevel();
			}
		return true;
		}
	};
	
	@Override
	int getContentView() {
		return R.layout.level36;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level36;
	}

	@Override
	int getHintId() {
		return R.string.hint_level36;
	}
	
}
