/*
 * Drives levels 24 to 46 through helpers inherited from GameTest under Robolectric. Each test
 * opens a level activity, registering sensors where the level needs them, then feeds clicks, raw
 * touch events or sensor readings and asserts a win, either at once or within a time limit.
 * Movement is checked through view positions and layout margins. Waiting loops poll with sleep
 * until a position is reached or an iteration cap runs out, so a stuck animation fails the next
 * assertion instead of hanging. Penalties show up as a drop of at least 100 in the level's
 * progress field, and a lost or unfinished level as no next activity having been started.
 */
package com.pelronia.examenujibodo;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;

public class Levels24To46Test extends GameTest {
	private static final int ACCELEROMETER = Sensor.TYPE_ACCELEROMETER;


	/**
	 * Reads the margin these levels animate. The cast only holds while the view's parent is a
	 * FrameLayout; any other parent throws ClassCastException.
	 */
	private int bottomMargin(View view) {
		return ((FrameLayout.LayoutParams) view.getLayoutParams()).bottomMargin;
	}

	/** Taps a point of a view as a finger would: the view passes it to whichever child is there. */
	private void tap(View view, float x, float y) {
		// Down and up go to the same point, so the parent routes both to the child under it. The
		// trailing idle(0) lets the caller assert straight after the tap.
		touch(view, ACTION_DOWN, x, y);
		touch(view, ACTION_UP, x, y);
		idle(0);
	}

	@Test
	public void level24DraggingTheWormsApartAndCountingSevenWins() {
		Level24 level = open(Level24.class);
		View worm1 = level.findViewById(R.id.level24_worm1), worm5 = level.findViewById(R.id.level24_worm5);
		// Both worms start level with each other, so the later check of +100 measures the drag
		// alone.
		assertEquals(worm1.getTop(), worm5.getTop());
		// Dragging from y 10 to y 110 moves the finger 100 px. The worm must follow exactly,
		// ending 100 px below worm1 once idle(20) has let the layout settle.
		touch(worm5, ACTION_DOWN, 10, 10);
		touch(worm5, ACTION_MOVE, 10, 110);
		idle(20);
		assertEquals(worm1.getTop() + 100, worm5.getTop());
		// Seven is the winning count. The penalty test further down shows that six taps followed
		// by done is charged instead.
		for (int i = 0; i < 7; i++)
			click(level, R.id.level24_plus);
		assertEquals("7", ((TextView) level.findViewById(R.id.level24_count)).getText().toString());
		click(level, R.id.level24_button_done);
		assertWon(level);
	}

	@Test
	public void level25TiltingLeftWalksTheMonkeyToTheBananas() {
		Level25 level = open(Level25.class, ACCELEROMETER);
		View monkey = level.findViewById(R.id.level25_monkey);
		// An x of 5 with z of 8.4 is a left tilt. The loop polls every 20 ms, at most 250 times,
		// until the right margin reaches 200. The phone is then laid level so the monkey stops,
		// and the win must follow within 2000 ms.
		sense(level, ACCELEROMETER, 5, 0, 8.4f);
		for (int i = 0; i < 250 && ((FrameLayout.LayoutParams) monkey.getLayoutParams()).rightMargin < 200; i++)
			sleep(20);
		sense(level, ACCELEROMETER, 0, 0, 9.8f);
		assertWonWithin(level, 2000);
	}

	@Test
	public void level26AFullTurnClockwiseTightensTheNut() {
		Level26 level = open(Level26.class, Sensor.TYPE_ORIENTATION);
		// The azimuth runs 100, 115, … 355 and then 5, 20, … 95, one clockwise turn that crosses
		// the wrap from 355 to 5. The 15-degree steps keep every jump small, so the level can tell
		// the direction even across the wrap.
		for (float azimuth = 100; azimuth < 360; azimuth += 15)
			sense(level, Sensor.TYPE_ORIENTATION, azimuth, 0, 0);
		for (float azimuth = 5; azimuth < 100; azimuth += 15)
			sense(level, Sensor.TYPE_ORIENTATION, azimuth, 0, 0);
		assertWon(level);
	}

	@Test
	public void level27AFishSwims() {
		Level27 level = open(Level27.class);
		click(level, R.id.level27_the_skill);
		assertWon(level);
	}

	@Test
	public void level28FiveTapsOnTheWholeAppleWin() {
		Level28 level = open(Level28.class);
		for (int i = 0; i < 5; i++)
			click(level, R.id.level28_image_apple);
		assertWon(level);
	}

	@Test
	public void level29TheDifferentDogWins() {
		Level29 level = open(Level29.class);
		click(level, R.id.level29_image_the_dog);
		assertWon(level);
	}

	@Test
	public void level30TheTickIsTheRightOne() {
		Level30 level = open(Level30.class);
		click(level, R.id.level30_imagen_tick);
		assertWon(level);
	}

	@Test
	public void level31TwoHeavierBallsThenHoldingBothEqualOnesWins() {
		Level31 level = open(Level31.class);
		// Ball2 must be chosen before ball1. The DOWN events below carry no UP, so both balls are
		// held at the same time; a tap in place of a hold is charged in the penalty test.
		click(level, R.id.level31_ball2);
		click(level, R.id.level31_ball1);
		touch(level.findViewById(R.id.level31_ball1), ACTION_DOWN, 50, 50);
		touch(level.findViewById(R.id.level31_ball2), ACTION_DOWN, 50, 50);
		assertWon(level);
	}

	@Test
	public void level32FaceDownLiftsTheHouseOffTheCoin() {
		Level32 level = open(Level32.class, ACCELEROMETER);
		View house = level.findViewById(R.id.level32_image_house), coin = level.findViewById(R.id.level32_image_coin);
		// The house starts overlapping the coin. A z of -9.8 is face down. The poll waits up to 60
		// × 50 ms until the house's bottom clears the coin's top, and only then does tapping the
		// coin win.
		assertTrue(house.getBottom() > coin.getTop());
		sense(level, ACCELEROMETER, 0, 0, -9.8f);
		for (int i = 0; i < 60 && house.getBottom() > coin.getTop(); i++)
			sleep(50);
		assertTrue(house.getBottom() <= coin.getTop());
		click(level, R.id.level32_image_coin);
		assertWon(level);
	}

	@Test
	public void level33FaceDownTopEdgeLowerSwitchesTheLightOff() {
		Level33 level = open(Level33.class, ACCELEROMETER);
		sense(level, ACCELEROMETER, 0, -2, -9.5f);
		assertWonWithin(level, 3000);
	}

	@Test
	public void level34RubbingBreaksThePlankAndAPenIsBehind() {
		Level34 level = open(Level34.class);
		View plank = level.findViewById(R.id.level34_image_plank);
		// The rub runs vertically between 75% and 25% of the plank's height: three round trips,
		// six moves in all.
		float lower = plank.getHeight() * 0.75f, upper = plank.getHeight() * 0.25f;
		touch(plank, ACTION_DOWN, 100, lower);
		for (int i = 0; i < 3; i++) {
			touch(plank, ACTION_MOVE, 100, upper);
			touch(plank, ACTION_MOVE, 100, lower);
		}
		click(level, R.id.level34_the_answer);
		assertWon(level);
	}

	@Test
	public void level35SlidingTheRedSquareAwayFreesTheBlueOne() {
		Level35 level = open(Level35.class);
		// Three blue taps reveal the red button. The drag on the container moves 120 px down, from
		// y 250 to y 370, which must leave the red button with a top of 160. The tap at (160, 90)
		// then lands on whatever square the slide uncovered.
		for (int i = 0; i < 3; i++)
			click(level, R.id.level35_button_blue);
		View squares = level.findViewById(R.id.level35_squares);
		assertEquals(View.VISIBLE, level.findViewById(R.id.level35_button_red).getVisibility());
		touch(squares, ACTION_DOWN, 20, 250);
		touch(squares, ACTION_MOVE, 20, 370);
		idle(20);
		assertEquals(160, level.findViewById(R.id.level35_button_red).getTop());
		tap(squares, 160, 90);
		assertWon(level);
	}

	@Test
	public void level36DraggingTheNetUnderTheBallsCatchesThem() {
		Level36 level = open(Level36.class);
		View net = level.findViewById(R.id.level36_image_net);
		// Integer division halves the frame height. For a frame 400 px high, below is 40 + 200 +
		// 35 = 275. The net is pulled from y 40 down to that point. The second identical move,
		// sent after layout, is the one that should register the catch.
		float below = 40 + level.findViewById(R.id.level36_frame_frame).getHeight() / 2 + 35;
		touch(net, ACTION_DOWN, 140, 40);
		touch(net, ACTION_MOVE, 140, below);
		idle(20);
		touch(net, ACTION_MOVE, 140, below);
		assertWon(level);
	}

	@Test
	public void level37HoldingThePhoneUprightPointsTheArrowAway() {
		Level37 level = open(Level37.class, ACCELEROMETER);
		// Gravity lies almost entirely along y, which is the phone held upright.
		sense(level, ACCELEROMETER, -0.5f, 9.5f, -0.5f);
		assertWon(level);
	}

	@Test
	public void level38FaceDownEmptiesTheTrashCan() {
		Level38 level = open(Level38.class, ACCELEROMETER);
		sense(level, ACCELEROMETER, 0, 0, -9.8f);
		// This is the longest wait in the file, 20000 ms for the trash can to empty.
		assertWonWithin(level, 20000);
	}

	@Test
	public void level39TheWordStopWins() {
		Level39 level = open(Level39.class);
		click(level, R.id.level39_instruction_stop);
		assertWon(level);
	}

	@Test
	public void level40FaceDownLiftsTheFallingTv() {
		Level40 level = open(Level40.class, ACCELEROMETER);
		sense(level, ACCELEROMETER, 0, 0, -9.8f);
		assertWonWithin(level, 2000);
	}

	@Test
	public void level41WaitingOutTheGreenTriangleThenTheFourthTapWins() {
		Level41 level = open(Level41.class);
		for (int i = 0; i < 3; i++)
			click(level, R.id.level41_button_blue);
		// Three blue taps show the green triangle. While it is visible the fourth tap is not yet
		// allowed, so the test idles 4100 ms until the triangle is GONE.
		assertEquals(View.VISIBLE, level.findViewById(R.id.level41_button_green).getVisibility());
		idle(4100);
		assertEquals(View.GONE, level.findViewById(R.id.level41_button_green).getVisibility());
		click(level, R.id.level41_button_blue);
		assertWon(level);
	}

	@Test
	public void level42HoldingTheBulbWarmsTheThermometerTo50() {
		Level42 level = open(Level42.class);
		// A DOWN with no UP keeps the bulb held while the thermometer warms.
		touch(level.findViewById(R.id.level42_image_thermometer), ACTION_DOWN, 40, 280);
		assertWonWithin(level, 6000);
	}

	@Test
	public void level43OnlyOneEggOnAnEmptyStomach() {
		Level43 level = open(Level43.class);
		click(level, R.id.level43_the_answer);
		assertWon(level);
	}

	@Test
	public void level44WaitingWithoutTouchingGoesOn() {
		Level44 level = open(Level44.class);
		// No input at all. Simply waiting must win within 9000 ms.
		assertWonWithin(level, 9000);
	}

	@Test
	public void level45SixRubsEraseTheDrawing() {
		Level45 level = open(Level45.class);
		View drawing = level.findViewById(R.id.level45_image_draws);
		// The rub runs horizontally between 25% and 75% of the drawing's width: six round trips.
		float left = drawing.getWidth() * 0.25f, right = drawing.getWidth() * 0.75f;
		touch(drawing, ACTION_DOWN, left, 100);
		for (int i = 0; i < 6; i++) {
			touch(drawing, ACTION_MOVE, right, 100);
			touch(drawing, ACTION_MOVE, left, 100);
		}
		assertWon(level);
	}

	@Test
	public void level46SlidingTheRowRightShowsTheLeftmostBox() {
		Level46 level = open(Level46.class);
		View boxes = level.findViewById(R.id.level46_boxes), box1 = level.findViewById(R.id.level46_box1);
		// Box1 starts fully off screen to the left, with its right edge at or below 0. A 160 px
		// drag to the right must place its left edge at 10, and the tap at (60, 75) then falls
		// inside it.
		assertTrue(box1.getRight() <= 0);
		touch(boxes, ACTION_DOWN, 150, 140);
		touch(boxes, ACTION_MOVE, 310, 140);
		idle(20);
		assertEquals(10, box1.getLeft());
		tap(boxes, 60, 75);
		assertWon(level);
	}

	@Test
	public void aWrongCountOrASingleTapOnEqualBallsCostsFiveSeconds() {
		Level24 counting = open(Level24.class);
		// Six taps is one short of the count. Done must therefore charge at least 100 and start no
		// activity.
		for (int i = 0; i < 6; i++)
			click(counting, R.id.level24_plus);
		int before = counting.progress;
		click(counting, R.id.level24_button_done);
		assertTrue(before - counting.progress >= 100);
		assertNull(shadowOf(counting).peekNextStartedActivity());

		Level31 balls = open(Level31.class);
		before = balls.progress;
		// Tapping ball1 first is charged and reveals the "11Kg" label. After the correct order, a
		// quick tap on ball1 is charged too, because the level expects a hold.
		click(balls, R.id.level31_ball1);
		assertTrue(before - balls.progress >= 100);
		assertEquals("11Kg", ((TextView) balls.findViewById(R.id.level31_option1)).getText().toString());
		click(balls, R.id.level31_ball2);
		click(balls, R.id.level31_ball1);
		before = balls.progress;
		tap(balls.findViewById(R.id.level31_ball1), 50, 50);
		assertTrue(before - balls.progress >= 100);
		assertNull(shadowOf(balls).peekNextStartedActivity());
	}

	@Test
	public void level40TheTvBreaksOnTheFloorAndRestartsButNotWhileTheLevelIsLeft() {
		Level40 level = open(Level40.class, ACCELEROMETER);
		View tv = level.findViewById(R.id.level40_image_tv);
		// Waits up to 160 × 50 ms for the TV to land at a bottom margin of 40.
		for (int i = 0; i < 160 && bottomMargin(tv) != 40; i++)
			sleep(50);
		assertEquals(40, bottomMargin(tv));

		// While the level is left, 3600 ms of sleep must not lower progress.
		leave(level);
		int left = level.progress;
		sleep(3600);
		assertEquals(left, (int) level.progress);
		leaveAndReturn(level);
		// After returning, the TV must rise above 150 within 40 × 50 ms, and exactly one charge of
		// between 100 and 199 is allowed.
		int back = level.progress;
		for (int i = 0; i < 40 && bottomMargin(tv) == 40; i++)
			sleep(50);
		assertTrue(bottomMargin(tv) > 150);
		assertTrue(back - level.progress >= 100 && back - level.progress < 200);

		// Waits until the TV falls back below 203, then leaves again mid-fall. Progress must stay
		// frozen, and within 200 ms of returning the TV must have moved.
		for (int i = 0; i < 40 && bottomMargin(tv) >= 203; i++)
			sleep(10);
		assertTrue(bottomMargin(tv) < 203);
		leave(level);
		left = level.progress;
		sleep(3600);
		assertEquals(left, (int) level.progress);
		int fallen = bottomMargin(tv);
		leaveAndReturn(level);
		sleep(200);
		assertNotEquals(fallen, bottomMargin(tv));
	}

	@Test
	public void level44TappingContinueCostsFiveSecondsAndRestartsTheWait() {
		Level44 level = open(Level44.class);
		// A tap 3000 ms into the wait costs at least 100. After 3000 ms more there is still no
		// win, because the wait starts over; the win must then arrive within another 6000 ms.
		sleep(3000);
		int before = level.progress;
		click(level, R.id.level44_text_continue);
		assertTrue(before - level.progress >= 100);
		sleep(3000);
		assertNull(shadowOf(level).peekNextStartedActivity());
		assertWonWithin(level, 6000);
	}
}
