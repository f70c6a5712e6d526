/*
 * A tap-counting level: the whole-apple image must be tapped five times to advance, and tapping
 * any of the four apple-piece images costs points.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.Vector;

public class Level28 extends Level{
	Vector<ImageView> applePieces = new Vector<ImageView>();
	ImageView imageViewApple;
	/**
	 * Number of taps on the whole apple. It is reset to 0 in onCreate.
	 */
	int count;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		count = 0;
	}
	
	void prepareLevel(){
		applePieces.add((ImageView)findViewById(R.id.level28_image_apple_piece1));
		applePieces.add((ImageView)findViewById(R.id.level28_image_apple_piece2));
		applePieces.add((ImageView)findViewById(R.id.level28_image_apple_piece3));
		applePieces.add((ImageView)findViewById(R.id.level28_image_apple_piece4));
		imageViewApple = (ImageView)findViewById(R.id.level28_image_apple);
		
		imageViewApple.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				count++;
				// The equality check fires on the fifth tap only. Later taps push count past 5 and
				// do not call goToNextLevel again.
				if(count==5)
					goToNextLevel();
			}
		});
		
		// Taps on the pieces cost points and never change count.
		for(ImageView applePiece: applePieces){
			applePiece.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					perderPuntos();					
				}
			});
		}
	}

	@Override
	int getContentView() {
		return R.layout.level28;
	}

	@Override
	float getPointsLevel() {
		return 10f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level28;
	}

	@Override
	int getHintId() {
		return R.string.hint_level28;
	}
	

}
