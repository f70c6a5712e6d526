/*
 * Shows a question with one correct answer text, five wrong ones and a plank image that can be
 * rubbed. Tapping the correct text advances, and wrong texts cost points through the inherited
 * listener. Rubbing the plank only swaps its image through three broken stages. The plank's touch
 * listener keeps its own state: the half a stroke started in, whether the finger has since crossed
 * to the other half, and how many full rubs were made.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Vector;

public class Level34 extends Level 
{
	ImageView imageViewPlank;
	ImageView imageViewPen;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void prepareLevel() {
		imageViewPen = (ImageView)findViewById(R.id.level34_image_pen);
		imageViewPlank = (ImageView)findViewById(R.id.level34_image_plank);
		wrongAnswers.add((TextView)findViewById(R.id.level34_wrong_answer1));
		wrongAnswers.add((TextView)findViewById(R.id.level34_wrong_answer2));
		wrongAnswers.add((TextView)findViewById(R.id.level34_wrong_answer3));
		wrongAnswers.add((TextView)findViewById(R.id.level34_wrong_answer4));
		wrongAnswers.add((TextView)findViewById(R.id.level34_wrong_answer5));
		TextView textTheAnswer = (TextView)findViewById(R.id.level34_the_answer);
		textTheAnswer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goToNextLevel();
			}
		});
		for(TextView t : wrongAnswers)
		{
			t.setOnClickListener(onclickLosePoints);
		}
		imageViewPlank.setOnTouchListener(new View.OnTouchListener() {
			
			int timesRubbed = 0;
			// Halves are split at half the view height, and y grows downward, so 1 is the lower
			// half. A value of 0 means no half has been chosen yet.
			int begining = 0;//0 = centre, 1 = lower half, -1 = upper half
			boolean crossed = false;
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// Holds half the plank height, which is the line that splits the two halves.
				final int height = v.getHeight()/2;
				final float y = event.getY();
				
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					if(y > height)
					{
						begining = 1;
					}
					else if(y < height)
					{
						begining = -1;
					}
					else
					{
						begining = 0;
					}
					
					break;
				case MotionEvent.ACTION_MOVE:
					int actual = 0;
					if(y > height)
					{
						actual = 1;
					}
					else if(y < height)
					{
						actual = -1;
					}
					else
					{
						actual = 0;
					}
					
					// A stroke that started exactly on the centre line takes the first half it
					// moves into as its start.
					if(begining == 0)
					{
						begining = actual;
					}
					else if(crossed)
					{
						// A rub counts when the finger crosses to the opposite half and then comes
						// back. With height 200, a stroke through y 150, 40, 160 gives 1, then -1
						// (sum 0, so crossed), then 1 again, and timesRubbed becomes 1.
						if(begining == actual)
						{
							crossed = false;
							timesRubbed++;
							int imageResource;
							switch(timesRubbed)
							{
							case 1:
								imageResource = R.drawable.level34_broken_plank1;
								break;
							case 2:
								imageResource = R.drawable.level34_broken_plank2;
								break;
							// From the third rub on, the fully broken image is shown, and further
							// rubs keep it.
							default:
								imageResource = R.drawable.level34_broken_plank;
								break;
							}
							imageViewPlank.setImageResource(imageResource);
						}
					}
					else if(begining+actual == 0)//check if they crossed
					{
						crossed = true;
					}
					break;
				case MotionEvent.ACTION_UP:
					// Lifting the finger resets the stroke but keeps timesRubbed, so rubs add up
					// across strokes.
					begining = 0;
					crossed = false;
					break;
				}
				return true;
			}
		});
	}
	
	@Override
	int getContentView() {
		return R.layout.level34;
	}

	@Override
	float getPointsLevel() {
		return 10;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level34;
	}

	@Override
	int getHintId() {
		return R.string.hint_level34;
	}
	
	/**
	 * Initialised with the object, so it already exists when prepareLevel fills it.
	 */
	Vector<TextView> wrongAnswers = new Vector<TextView>();
	
	
}
