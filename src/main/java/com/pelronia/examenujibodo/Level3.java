/*
 * A three-choice level: tapping imagenFoco advances to the next level, while tapping
 * imagenMicroondas or imagenTetera costs points.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Level3 extends Level{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public void prepareLevel(){
		ImageView imagenFoco = (ImageView) findViewById(R.id.level3_imagen_foco);		
		ImageView imagenMicroondas = (ImageView) findViewById(R.id.level3_imagen_microondas);
		ImageView imagenTetera = (ImageView) findViewById(R.id.level3_imagen_tetera);
		
		// imagenFoco is the only choice wired to goToNextLevel.
		imagenFoco.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goToNextLevel();
			}
		});
		
		// imagenMicroondas and imagenTetera each get a separate listener, and both listeners only
		// call perderPuntos.
		imagenMicroondas.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
		
		imagenTetera.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
	}

	@Override
	int getContentView() {		
		return R.layout.level3;
	}

	@Override
	float getPointsLevel() {		
		return 10f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level3;
	}

	@Override
	int getHintId() {
		return R.string.hint_level3;
	}

}
