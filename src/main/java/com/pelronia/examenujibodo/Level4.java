/*
 * Seven bubble images must be tapped in the sequence given by order. Each Bubble pairs an image
 * with a popped flag and shows the explosion image when popped. One shared counter, readyToBeHit,
 * tracks which entry of order is expected next. A correct tap pops the bubble and advances the
 * counter, and a wrong tap calls perderPuntos. Popping the last entry calls goToNextLevel.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.Vector;

/**
 * Level where the bubbles must be popped in a fixed order; the bubble at
 * hiddenBubbleIndex only appears when it is next.
 */
public class Level4 extends Level {

	/**
	 * Holds one bubble's view; pop changes its image and marks it popped, but the click check
	 * works from order and readyToBeHit, not from the popped flag.
	 */
	class Bubble {
		boolean popped = false;
		ImageView imageViewBubble;

		public Bubble(ImageView imageViewBubble) {
			this.imageViewBubble = imageViewBubble;
		}

		public void pop() {
			imageViewBubble.setImageResource(R.drawable.level4_burbuja_explosion);
			popped = true;
		}

		public boolean isPopped() {
			return popped;
		}

		public void setPopped(boolean popped) {
			this.popped = popped;
		}

		public ImageView getImageViewBubble() {
			return imageViewBubble;
		}

		public void setImageViewBubble(ImageView imageViewBubble) {
			this.imageViewBubble = imageViewBubble;
		}

	}

	Vector<Bubble> bubbles = new Vector<Bubble>();
	final int hiddenBubbleIndex = 3;
	/**
	 * Pop sequence by position in bubbles; index 3 comes sixth, after 4 and 5, which is why it
	 * starts hidden.
	 */
	int[] order = { 0, 1, 2, 4, 5, 3, 6 };
	/**
	 * The index into order of the next expected tap; the expected bubble position is
	 * order[readyToBeHit].
	 */
	int readyToBeHit = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void prepareLevel() {
		// The order of these adds sets the positions that order refers to, so bubble1 is position
		// 0 and bubble7 is position 6.
		bubbles.add(new Bubble((ImageView) findViewById(R.id.level4_image_bubble1)));
		bubbles.add(new Bubble((ImageView) findViewById(R.id.level4_image_bubble2)));
		bubbles.add(new Bubble((ImageView) findViewById(R.id.level4_image_bubble3)));
		bubbles.add(new Bubble((ImageView) findViewById(R.id.level4_image_bubble4)));
		bubbles.add(new Bubble((ImageView) findViewById(R.id.level4_image_bubble5)));
		bubbles.add(new Bubble((ImageView) findViewById(R.id.level4_image_bubble6)));
		bubbles.add(new Bubble((ImageView) findViewById(R.id.level4_image_bubble7)));

		// An invisible view receives no clicks, so the hidden bubble can't be tapped out of turn.
		bubbles.get(hiddenBubbleIndex).getImageViewBubble().setVisibility(View.INVISIBLE);

		for (final Bubble bubble : bubbles) {
			// Each Bubble is a distinct object, so indexOf returns its own position, which the
			// listener captures as a final value.
			final int index = bubbles.indexOf(bubble);
			bubble.getImageViewBubble().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (index == order[readyToBeHit]) {
						bubbles.get(index).pop();
						readyToBeHit++;

						if (order.length == readyToBeHit) {
							goToNextLevel();
						} else {
							// Worked case: popping position 5 makes readyToBeHit 5, and order[5]
							// is 3, so the hidden bubble appears just then.
							if (order[readyToBeHit] == hiddenBubbleIndex) {
								bubbles.get(hiddenBubbleIndex).getImageViewBubble().setVisibility(View.VISIBLE);
							}
						}
						// The counter is held at the last entry so a tap after completion still
						// reads order within its bounds.
						if (readyToBeHit == order.length) {
							readyToBeHit = order.length - 1;
						}
					} else {
						perderPuntos();
					}
				}
			});
		}

	}

	@Override
	int getContentView() {
		return R.layout.level4;
	}

	@Override
	float getPointsLevel() {
		return 10.0f;
	}

	@Override
	int getInstructionId() {
		return R.string.instruction_level4;
	}

	@Override
	int getHintId() {
		return R.string.hint_level4;
	}

}
