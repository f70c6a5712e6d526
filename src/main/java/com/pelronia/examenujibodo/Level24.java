/*
 * A counting level where the player drags seven worm images around and sets a counter with plus
 * and minus buttons. Done advances to the next level only when the counter equals 7, and otherwise
 * costs points. All worms share one touch listener that moves a view by rewriting its FrameLayout
 * margins. The counter text is refreshed through the updateText runnable.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Vector;

public class Level24 extends Level{
	/**
	 * Holds the seven worm views so the same drag listener can be attached to each in a loop.
	 */
	Vector<ImageView> worms = new Vector<ImageView>();
	/**
	 * The player's guess. Minus stops it at 0, and plus has no upper limit.
	 */
	int count = 0;
	TextView textViewCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	void prepareLevel(){
		textViewInstruction.setVisibility(View.GONE);
		
		TextView textInstruction = (TextView)findViewById(R.id.level24_instructions);
		textInstruction.setTypeface(getTf());
		
		worms.add((ImageView)findViewById(R.id.level24_worm1));
		worms.add((ImageView)findViewById(R.id.level24_worm2));
		worms.add((ImageView)findViewById(R.id.level24_worm3));
		worms.add((ImageView)findViewById(R.id.level24_worm4));
		worms.add((ImageView)findViewById(R.id.level24_worm5));
		worms.add((ImageView)findViewById(R.id.level24_worm6));
		worms.add((ImageView)findViewById(R.id.level24_worm7));	
		
		for(ImageView imageViewWorm: worms){
			imageViewWorm.setOnTouchListener(dragDropMethod);
		}
		
		textViewCount = (TextView)findViewById(R.id.level24_count);
		ImageView buttonDone = (ImageView)findViewById(R.id.level24_button_done);
		
		buttonDone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Any count other than exactly 7, including a value above 7, calls perderPuntos
				// instead of advancing.
				if(count==7)
					goToNextLevel();
				else
					perderPuntos();
			}
		});
		
		TextView textViewMinus = (TextView)findViewById(R.id.level24_minus);
		TextView textViewPlus = (TextView)findViewById(R.id.level24_plus);
		
		textViewMinus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The guard keeps the counter from going below zero.
				if(count>0){
					count--;
					textViewCount.post(updateText);
				}
			}
		});
		
		textViewPlus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				count++;
				textViewCount.post(updateText);
			}
		});
	}

	@Override
	int getContentView() {
		return R.layout.level24;
	}

	@Override
	float getPointsLevel() {
		return 10f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level24;
	}

	@Override
	int getHintId() {
		return R.string.hint_level24;
	}
	
	
	
	/**
	 * Writes the current count into the counter text. It is posted to the view so the text is set
	 * on the UI thread.
	 */
	Runnable updateText = new Runnable() {
		public void run(){
			textViewCount.setText(""+count);
		}
	};
	
	/**
	 * One listener instance serves all worms. Its start fields are shared, which works because
	 * every drag begins with ACTION_DOWN and that event overwrites them.
	 */
	View.OnTouchListener dragDropMethod = new View.OnTouchListener() {
		float xStart;
		float yStart;

		int startMarginLeft;
		int startMarginTop;
		int startMarginRight;
		int startMarginBottom;

		public boolean onTouch(View view, MotionEvent motionEvent) {
			final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view
					.getLayoutParams();

			// Returning true for every action, including ACTION_DOWN, claims the gesture so that
			// later MOVE events reach this listener.
			switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				xStart = motionEvent.getRawX();
				yStart = motionEvent.getRawY();

				startMarginLeft = params.leftMargin;
				startMarginTop = params.topMargin;

				startMarginRight = params.rightMargin;
				startMarginBottom = params.bottomMargin;
				break;
			case MotionEvent.ACTION_UP:
				break;
			case MotionEvent.ACTION_MOVE:

				final float newX = motionEvent.getRawX();
				final float newY = motionEvent.getRawY();

				// The difference is measured from the touch-down point, not from the previous
				// move, so margins are recomputed from the starting values each time. Example: the
				// finger moves from rawX 100 to 130, so difX is -30, leftMargin becomes start+30
				// and rightMargin becomes start-30, and the worm follows the finger 30 px right.
				float difX = xStart - newX;
				float difY = yStart - newY;

				int bottomMargin = params.bottomMargin;
				int leftMargin = params.leftMargin;
				int rightMargin = params.rightMargin;
				int topMargin = params.topMargin;
				// Opposite margins change by the same amount in opposite directions, so the view
				// moves without being resized.
				if (difX != 0) {
					leftMargin = startMarginLeft - Math.round(difX);
					rightMargin = startMarginRight + Math.round(difX);
				}

				if (difY != 0) {
					topMargin = startMarginTop - Math.round(difY);
					bottomMargin = startMarginBottom + Math.round(difY);
				}

				params.setMargins(leftMargin, topMargin, rightMargin,
						bottomMargin);
				view.setLayoutParams(params);

				break;
			default:
			}

			return true;
		}
	};


}
