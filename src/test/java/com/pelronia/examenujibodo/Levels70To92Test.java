/*
 * Covers levels 70 to 92 and the wrong moves of several of them. Each test opens a level, with the
 * accelerometer or orientation sensor where needed, applies clicks, held or repeated touches,
 * shakes or sensor readings, and asserts a win. Local helpers build on the inherited touch calls.
 * Taps sent through the activity reach whichever view is on top at that point, while taps sent to
 * a view go straight to it. Penalty checks hand the move to the inherited assertCostsTime as a
 * lambda.
 */
package com.pelronia.examenujibodo;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;

public class Levels70To92Test extends GameTest {
	private static final int ACC = Sensor.TYPE_ACCELEROMETER, ORI = Sensor.TYPE_ORIENTATION;


	/**
	 * Sends down and up at the view's centre, using integer halves, through the whole activity. A
	 * view lying on top can therefore take the tap, and the glove penalty test depends on exactly
	 * that.
	 */
	private void tapAt(Activity screen, View view) {
		touchAt(screen, ACTION_DOWN, view, view.getWidth() / 2, view.getHeight() / 2);
		touchAt(screen, ACTION_UP, view, view.getWidth() / 2, view.getHeight() / 2);
		idle(0);
	}

	/** A tilt has started the view moving; while the level is left it stays where it is. */
	private void assertStillWhileLeft(Level level, View view) {
		// Reads this same LayoutParams object again below. That only works while the level changes
		// its margins in place rather than replacing the object.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		int start = params.bottomMargin;
		// After 200 ms the tilt must already have raised the margin. Once the level is left, 300
		// ms more must leave it unchanged, and then the level is resumed.
		sleep(200);
		leave(level);
		int bottom = params.bottomMargin;
		assertTrue(bottom > start);
		sleep(300);
		assertEquals(bottom, params.bottomMargin);
		leaveAndReturn(level);
	}

	/**
	 * Sends raw down-up pairs at (10, 10) with no idle in between, so several presses run straight
	 * after one another.
	 */
	private void press(View view, int times) {
		for (int i = 0; i < times; i++) {
			touch(view, ACTION_DOWN, 10, 10);
			touch(view, ACTION_UP, 10, 10);
		}
	}

	@Test
	public void level70TheShrinkingButtonWinsOnTheFifthTap() {
		Level70 level = open(Level70.class);
		for (int i = 0; i < 4; i++)
			click(level, R.id.level70_button_continue);
		// Each tap shrinks the button; after four taps it is 64 px wide, and the fifth wins.
		assertEquals(64, level.findViewById(R.id.level70_button_continue).getWidth());
		click(level, R.id.level70_button_continue);
		assertWon(level);
	}

	@Test
	public void level71HoldingTheManAndTheWomanTogether() {
		Level71 level = open(Level71.class);
		// Two DOWN events with no UP, so the man and the woman are held together.
		touch(level.findViewById(R.id.level71_image_man), ACTION_DOWN, 50, 100);
		touch(level.findViewById(R.id.level71_image_woman), ACTION_DOWN, 50, 100);
		assertWon(level);
	}

	@Test
	public void level72CapsLockThenTheG() {
		Level72 level = open(Level72.class);
		// With caps lock on first, the g reads "G" and the tap wins.
		click(level, R.id.level72_image_caps_lock);
		click(level, R.id.level72_instruction_g);
		assertEquals("G", ((TextView) level.findViewById(R.id.level72_instruction_g)).getText().toString());
		assertWon(level);
	}

	@Test
	public void level73DraggingTheBlueGloveAwayCostsNothingAndUncoversTheYellowOne() {
		Level73 level = open(Level73.class);
		View blue = level.findViewById(R.id.level73_image_blue_glove);
		int before = level.progress;
		// Dragging the blue glove away must cost less than 100. The tap on the yellow glove that
		// it uncovers then wins.
		drag(level, blue);
		assertTrue(before - level.progress < 100);
		tapAt(level, level.findViewById(R.id.level73_image_yellow_glove));
		assertWon(level);
	}

	@Test
	public void level74TiltingLeftSlidesTheMeatOffAndTheTigerFollows() {
		Level74 level = open(Level74.class, ACC);
		sense(level, ACC, 5, 0, 8);
		assertWonWithin(level, 10000);
	}

	@Test
	public void level75TheApplePictureThenTheWordsOrangeAndStrawberryTwice() {
		Level75 level = open(Level75.class);
		click(level, R.id.level75_image_apple);
		// After the apple picture, each word is tapped twice in turn: orange, orange, strawberry,
		// strawberry.
		for (int id : new int[] { R.id.level75_instruction_orange, R.id.level75_instruction_strawberry }) {
			click(level, id);
			click(level, id);
		}
		assertWon(level);
	}

	@Test
	public void level76TenShakesPopTheBottle() {
		Level76 level = open(Level76.class, ACC);
		shake(level, 10);
		assertWon(level);
	}

	@Test
	public void level77TheThirdGiraffe() {
		Level77 level = open(Level77.class);
		click(level, R.id.level77_image_giraffe3);
		assertWon(level);
	}

	@Test
	public void level78SixTapsFreeThePenguin() {
		Level78 level = open(Level78.class);
		for (int i = 0; i < 6; i++)
			click(level, R.id.level78_image_penguin);
		assertWon(level);
	}

	@Test
	public void level79TheSmallGrape() {
		Level79 level = open(Level79.class);
		click(level, R.id.level79_image_the_grape);
		assertWon(level);
	}

	@Test
	public void level80FourShakesBringTheFeverDown() {
		Level80 level = open(Level80.class, ACC);
		shake(level, 4);
		assertWon(level);
	}

	@Test
	public void level81AFullTurnSpinsTheRoulette() {
		Level81 level = open(Level81.class, ORI);
		// The angle runs 10, 25, … 355 and then 5, one full turn that crosses the wrap at 360.
		for (int a = 10; a <= 355; a += 15)
			sense(level, ORI, a, 0, 0);
		sense(level, ORI, 5, 0, 0);
		assertWon(level);
	}

	@Test
	public void level82TheHexNut() {
		Level82 level = open(Level82.class);
		click(level, R.id.level82_image_nut1);
		assertWon(level);
	}

	@Test
	public void level83FaceDownTheMoleClimbsOut() {
		Level83 level = open(Level83.class, ACC);
		sense(level, ACC, 0, 0, -9.8f);
		assertStillWhileLeft(level, level.findViewById(R.id.level83_mole));
		// The face-down reading is sent again after returning, so the climb does not depend on a
		// reading given before leaving. The last reading turns the phone face up again after the
		// win, with nothing asserted.
		sense(level, ACC, 0, 0, -9.8f);
		assertWonWithin(level, 8000);
		sense(level, ACC, 0, 0, 9.8f);
	}

	@Test
	public void level84TheBearsInOrder() {
		Level84 level = open(Level84.class);
		// Presses each of the first four bears once, in order, then clicks the fifth.
		for (int id : new int[] { R.id.level84_funnybear1, R.id.level84_funnybear2, R.id.level84_funnybear3,
				R.id.level84_funnybear4 })
			press(level.findViewById(id), 1);
		click(level, R.id.level84_funnybear5);
		assertWon(level);
	}

	@Test
	public void level85AStillPhoneTurnedFaceDownWakesTheBat() {
		Level85 level = open(Level85.class, ACC, ORI);
		// Gravity lies wholly along z, so the phone is still. A pitch of 180 then turns it face
		// down.
		sense(level, ACC, 0, 0, 9.8f);
		sense(level, ORI, 0, 180, 0);
		assertWonWithin(level, 5000);
	}

	@Test
	public void level86TheBearTheCandyTwiceThenTheSecondLine() {
		Level86 level = open(Level86.class);
		press(level.findViewById(R.id.level86_bear), 1);
		press(level.findViewById(R.id.level86_candy), 2);
		click(level, R.id.level86_instruction2);
		assertWon(level);
	}

	@Test
	public void level87NotPressingTheButtonForFiveSeconds() {
		Level87 level = open(Level87.class);
		// Five seconds spent away from the level do not count as not pressing. Only after
		// returning must the win come, within 10000 ms.
		leave(level);
		sleep(5300);
		assertNull(shadowOf(level).peekNextStartedActivity());
		leaveAndReturn(level);
		assertWonWithin(level, 10000);
	}

	@Test
	public void level88RubbingTheKidThreeTimes() {
		Level88 level = open(Level88.class);
		View kid = level.findViewById(R.id.level88_cold_kid);
		touch(kid, ACTION_DOWN, 50, 100);
		for (int i = 0; i < 3; i++) {
			touch(kid, ACTION_MOVE, 150, 100);
			touch(kid, ACTION_MOVE, 50, 100);
		}
		assertWon(level);
	}

	@Test
	public void level89FiveShakesBreakTheGlass() {
		Level89 level = open(Level89.class, ACC);
		shake(level, 5);
		assertWon(level);
	}

	@Test
	public void level90RubbingOutTheT() {
		Level90 level = open(Level90.class);
		View t = level.findViewById(R.id.level90_t);
		int w = t.getWidth();
		// A single rub across the middle half of the T's width hides it at once; the win follows
		// within 5000 ms.
		touch(t, ACTION_DOWN, w / 4, 50);
		touch(t, ACTION_MOVE, 3 * w / 4, 50);
		touch(t, ACTION_MOVE, w / 4, 50);
		assertEquals(View.INVISIBLE, t.getVisibility());
		assertWonWithin(level, 5000);
	}

	@Test
	public void level91TiltingSidewaysBringsTheMonkeyUpToBeTapped() {
		Level91 level = open(Level91.class, ORI);
		View monkey = level.findViewById(R.id.level91_monkey);
		// The parent's height serves as the visible floor. The loop polls for up to 10000 ms until
		// the monkey's bottom lies inside the parent, then lays the phone level and taps the
		// monkey.
		int bottom = ((View) monkey.getParent()).getHeight();
		sense(level, ORI, 0, 0, -60);
		assertStillWhileLeft(level, monkey);
		sense(level, ORI, 0, 0, -60);
		for (int t = 0; t < 10000 && monkey.getBottom() > bottom; t += 50)
			sleep(50);
		sense(level, ORI, 0, 0, 0);
		tapAt(level, monkey);
		assertWon(level);
	}

	@Test
	public void level92HoldingBothBlueBalls() {
		Level92 level = open(Level92.class);
		touch(level.findViewById(R.id.level92_blueBall1), ACTION_DOWN, 45, 45);
		touch(level.findViewById(R.id.level92_blueBall2), ACTION_DOWN, 45, 45);
		assertWon(level);
	}

	@Test
	public void liftingAFingerOrTappingTheCoveringGloveCostsTime() {
		Level71 couple = open(Level71.class);
		// A quick press on the man, or on one blue ball, is charged because these levels want a
		// hold. Tapping the yellow glove through the activity while the blue glove still covers it
		// is charged too.
		assertCostsTime(true, couple, () -> press(couple.findViewById(R.id.level71_image_man), 1));
		Level92 balls = open(Level92.class);
		assertCostsTime(true, balls, () -> press(balls.findViewById(R.id.level92_blueBall1), 1));
		Level73 gloves = open(Level73.class);
		assertCostsTime(true, gloves, () -> tapAt(gloves, gloves.findViewById(R.id.level73_image_yellow_glove)));
	}

	@Test
	public void movesOutOfOrderCostTime() {
		Level72 keys = open(Level72.class);
		// Tapping the g before caps lock is charged, and so is tapping it after caps lock has been
		// pressed twice.
		assertCostsTime(true, keys, () -> click(keys, R.id.level72_instruction_g));
		click(keys, R.id.level72_image_caps_lock);
		click(keys, R.id.level72_image_caps_lock);
		assertCostsTime(true, keys, () -> click(keys, R.id.level72_instruction_g));
		Level75 fruit = open(Level75.class);
		// Orange before the apple is charged, and so is a second apple tap. The full sequence
		// starting again from the apple still wins.
		assertCostsTime(true, fruit, () -> click(fruit, R.id.level75_instruction_orange));
		click(fruit, R.id.level75_image_apple);
		assertCostsTime(true, fruit, () -> click(fruit, R.id.level75_image_apple));
		clickAll(fruit, R.id.level75_image_apple, R.id.level75_instruction_orange, R.id.level75_instruction_orange,
				R.id.level75_instruction_strawberry, R.id.level75_instruction_strawberry);
		assertWon(fruit);
		Level84 bears = open(Level84.class);
		assertCostsTime(true, bears, () -> click(bears, R.id.level84_funnybear2));
		Level86 things = open(Level86.class);
		assertCostsTime(true, things, () -> click(things, R.id.level86_candy));
	}

	@Test
	public void pressingLevel87sButtonGoesBackToLevel86() {
		Level87 level = open(Level87.class);
		// Two presses of the button send the player back to level 86.
		click(level, R.id.level87_button);
		click(level, R.id.level87_button);
		assertOpened(Level86.class, level);
	}
}
