/*
 * A multiple-choice level: tapping any of the four wrong skill texts costs points, and tapping the
 * correct skill text advances to the next level.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Vector;

public class Level27 extends Level{
	Vector<TextView> wrongSkills = new Vector<TextView>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public void prepareLevel(){
		wrongSkills.add((TextView)findViewById(R.id.level27_wrong_skill1));
		wrongSkills.add((TextView)findViewById(R.id.level27_wrong_skill2));
		wrongSkills.add((TextView)findViewById(R.id.level27_wrong_skill3));
		wrongSkills.add((TextView)findViewById(R.id.level27_wrong_skill4));
		
		// Each wrong skill gets its own listener object, and every one of them only calls
		// perderPuntos.
		for(TextView textViewWrongSkill: wrongSkills){
			textViewWrongSkill.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					perderPuntos();
				}
			});
		}
		
		TextView theSkill = (TextView) findViewById(R.id.level27_the_skill);
		theSkill.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goToNextLevel();
			}
		});
	}

	@Override
	int getContentView() {
		return R.layout.level27;
	}

	@Override
	float getPointsLevel() {
		return 10f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level27;
	}

	@Override
	int getHintId() {
		return R.string.hint_level27;
	}
	

}
