/*
 * The wrong part of an equation is erased by rubbing: a touch listener on textEquationWrong counts
 * strokes that cross the view's vertical middle and come back, fades the text with each stroke,
 * and calls goToNextLevelDelayed(1000) on the sixth. Taps on the frame or on either text get
 * onclickLosePoints.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Level58 extends Level {
	TextView textEquationBegining;
	TextView textEquationWrong;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void prepareLevel() {
		FrameLayout frameEquation=(FrameLayout) findViewById(R.id.level58_equation);
		frameEquation.setOnClickListener(onclickLosePoints);
		textEquationBegining=(TextView) findViewById(R.id.level58_equation_beginning);
		textEquationWrong=(TextView) findViewById(R.id.level58_equation_wrong);
		textEquationBegining.setTypeface(getTf());
		textEquationWrong.setTypeface(getTf());
		textEquationBegining.setOnClickListener(onclickLosePoints);
		textEquationWrong.setOnClickListener(onclickLosePoints);
		textEquationWrong.setOnTouchListener(new View.OnTouchListener() {
			int timesRubbed=0;
			// -1 0 y 1 para significar arriba en medio o abajo
			int begining=0;
			boolean crossed=false;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int viewMid=v.getHeight()/2;
				float y=event.getY();
				int actual;
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:

						// A touch that starts exactly on the middle line records 0, and the first
						// move off that line then sets the starting half.
						begining=y>viewMid?1:y<viewMid?-1:0;
						break;
					case MotionEvent.ACTION_MOVE:
						actual=y>viewMid?1:y<viewMid?-1:0;
						if(begining==0){
							begining=actual;
						}else{
							if(crossed&&begining==actual){
								crossed=false;
								timesRubbed++;
								// Alpha falls by 42 per stroke and stays 0 from the sixth stroke
								// on: 1 stroke gives 5*42 = 210, 3 strokes give 126, and 6 or more
								// give 0.
								int alpha=(6-(timesRubbed<7?timesRubbed:6))*42;
								textEquationWrong.setTextColor(textEquationWrong.getTextColors().withAlpha(alpha));
								textEquationWrong.setHintTextColor(textEquationWrong.getHintTextColors().withAlpha(alpha));
								textEquationWrong.setLinkTextColor(textEquationWrong.getLinkTextColors().withAlpha(alpha));
								if(timesRubbed==6){
									goToNextLevelDelayed(1000);
								}
							}else if(begining+actual==0){
								crossed=true;
							}
						}
						break;
					case MotionEvent.ACTION_UP:
						// Lifting the finger drops a half-finished stroke, but timesRubbed is kept
						// across touches.
						crossed=false;
						begining=0;
						break;
				}
				return true;
			}
		});
	}
	@Override
	int getContentView() {
		return R.layout.level58;
	}
	@Override
	float getPointsLevel() {
		return 10;
	}
	@Override
	int getInstructionId() {
		return R.string.instruction_level58;
	}

	@Override
	int getHintId() {
		return R.string.hint_level58;
	}
}
