/*
 * Exercises levels 47 to 69 with clicks, one- and two-finger touches, sensor readings and shakes,
 * asserting a win for each and then checking which wrong moves are charged. Two-finger gestures
 * are built by hand with MotionEvent.obtain in touch2 and interleaved with the inherited
 * single-pointer touch calls. Penalties are judged by charged, which compares the level's progress
 * after a move with a value read before it. The later tests cover wrong taps, taps out of order,
 * waiting too long, and releasing a held view after the activity is paused.
 */
package com.pelronia.examenujibodo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class Levels47To69Test extends GameTest {
	private static final int DOWN = MotionEvent.ACTION_DOWN, MOVE = MotionEvent.ACTION_MOVE, UP = MotionEvent.ACTION_UP;


	/**
	 * Builds one event with two pointers. Pointer 0 keeps the default id of 0 and pointer 1 gets
	 * id 1. Down time and event time are both the current uptime, and precision is 1 in each axis,
	 * with every other field zero. The action code is passed through unchanged, so callers choose
	 * the exact pointer action.
	 */
	private void touch2(View view, int action, float x0, float y0, float x1, float y1) {
		PointerProperties[] p = { new PointerProperties(), new PointerProperties() };
		PointerCoords[] c = { new PointerCoords(), new PointerCoords() };
		p[1].id = 1;
		c[0].x = x0; c[0].y = y0; c[1].x = x1; c[1].y = y1;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** True if a wrong move was charged: 100 ticks gone since the given progress. */
	private boolean charged(Level level, int before) {
		// A move counts as charged only when progress has fallen by 100 or more. From 1000, a
		// reading of 900 counts but 901 does not, and any rise in progress never counts.
		return level.progress <= before - 100;
	}

	@Test
	public void level47DragTheComputerAsideThenPressThePowerButton() throws Exception {
		Level47 level = open(Level47.class);
		View computer = level.findViewById(R.id.level47_computer);
		View button = level.findViewById(R.id.level47_button);
		int before = level.progress;
		// The drag must carry the computer wholly past the button's right edge without a charge.
		// Only after that does pressing the button win.
		drag(level, computer);
		assertTrue(computer.getLeft() > button.getRight());
		assertFalse(charged(level, before));
		click(level, R.id.level47_button);
		assertWonWithin(level, 2000);
	}

	@Test
	public void level48TheWordButton() {
		Level48 level = open(Level48.class);
		click(level, R.id.level48_instruction_button);
		assertWon(level);
	}

	@Test
	public void level49LiftTheStoneWithTwoFingers() throws Exception {
		Level49 level = open(Level49.class);
		View stone = level.findViewById(R.id.level49_image_stone);
		float cx = stone.getWidth() / 2f, cy = stone.getHeight() / 2f;
		touch(stone, DOWN, cx, cy);
		// The two pointers sit 30 px either side of the centre and then move 150 px up together,
		// before the last finger lifts with a single-pointer UP.
		touch2(stone, 261, cx - 30, cy, cx + 30, cy);
		touch2(stone, MOVE, cx - 30, cy - 150, cx + 30, cy - 150);
		touch2(stone, 262, cx - 30, cy - 150, cx + 30, cy - 150);
		touch(stone, UP, cx - 30, cy - 150);
		assertWonWithin(level, 2000);
	}

	@Test
	public void level50TheAnswer() {
		Level50 level = open(Level50.class);
		click(level, R.id.level50_text_the_answer);
		assertWon(level);
	}

	@Test
	public void level51TiltLeftUntilTheBallIsUnderTheArch() throws Exception {
		Level51 level = open(Level51.class, Sensor.TYPE_ACCELEROMETER);
		// An x of 5 with z of 8 tilts the phone left, rolling the ball until the win within 3000
		// ms.
		sense(level, Sensor.TYPE_ACCELEROMETER, 5, 0, 8);
		assertWonWithin(level, 3000);
	}

	@Test
	public void level52TheWordPenguin() {
		Level52 level = open(Level52.class);
		click(level, R.id.level52_instruction_penguin);
		assertWon(level);
	}

	@Test
	public void level53HoldTheMonkey() throws Exception {
		Level53 level = open(Level53.class);
		View monkey = level.findViewById(R.id.level53_image_monkey);
		// Holding the monkey wins within 3000 ms. Lifting the finger after the win must not be
		// charged.
		touch(monkey, DOWN, 10, 10);
		assertWonWithin(level, 3000);
		int before = level.progress;
		touch(monkey, UP, 10, 10);
		idle(0);
		assertFalse(charged(level, before));
	}

	@Test
	public void level54TheQuestionMark() {
		Level54 level = open(Level54.class);
		click(level, R.id.level54_instruction_answer);
		assertWon(level);
	}

	@Test
	public void level55SevenDots() {
		Level55 level = open(Level55.class);
		click(level, R.id.level55_the_answer);
		assertWon(level);
	}

	@Test
	public void level56ShakeFiveTimesAndLetTheBallBounceOut() throws Exception {
		Level56 level = open(Level56.class, Sensor.TYPE_ACCELEROMETER);
		// Five shakes, then up to 15000 ms for the ball to bounce out.
		shake(level, 5);
		assertWonWithin(level, 15000);
	}

	@Test
	public void level57TheSquare() {
		Level57 level = open(Level57.class);
		click(level, R.id.level57_image_square);
		assertWon(level);
	}

	@Test
	public void level58RubTheExtraZeroOut() throws Exception {
		Level58 level = open(Level58.class);
		View zero = level.findViewById(R.id.level58_equation_wrong);
		// The rub runs vertically between a quarter and three quarters of the height: six round
		// trips, then the finger lifts.
		float h = zero.getHeight();
		touch(zero, DOWN, 5, h / 4);
		for (int i = 0; i < 6; i++) {
			touch(zero, MOVE, 5, 3 * h / 4);
			touch(zero, MOVE, 5, h / 4);
		}
		touch(zero, UP, 5, h / 4);
		assertWonWithin(level, 2500);
	}

	@Test
	public void level59HoldThePhoneNearlyUpright() throws Exception {
		Level59 level = open(Level59.class, Sensor.TYPE_ORIENTATION);
		// A pitch of -80 holds the phone nearly upright.
		sense(level, Sensor.TYPE_ORIENTATION, 0, -80, 0);
		assertWonWithin(level, 2000);
	}

	@Test
	public void level60BiggerBallThenTheCorrectSideThenTapAtOnce() {
		Level60 level = open(Level60.class);
		// Order matters: the bigger ball, then the correct side, then the final tap, all with no
		// pause between them.
		clickAll(level, R.id.level60_imagen_ball1, R.id.level60_left, R.id.level60_right);
		assertWon(level);
	}

	@Test
	public void level61WordsInTheGivenOrder() {
		Level61 level = open(Level61.class);
		clickAll(level, R.id.level61_text_green, R.id.level61_text_red, R.id.level61_text_yellow,
				R.id.level61_text_blue);
		assertWon(level);
	}

	@Test
	public void level62TheOddMonkey() {
		Level62 level = open(Level62.class);
		click(level, R.id.level62_the_monkey);
		assertWon(level);
	}

	@Test
	public void level63LayThePhoneFlatForTwoSeconds() throws Exception {
		Level63 level = open(Level63.class, Sensor.TYPE_ORIENTATION);
		sense(level, Sensor.TYPE_ORIENTATION, 0, 0, 0);
		assertWonWithin(level, 3000);
	}

	@Test
	public void level64CountTheTapsOnTheMirrorThenAnswerFour() {
		Level64 level = open(Level64.class);
		// Four taps on the mirror cost nothing; they are what the answer counts.
		int before = level.progress;
		for (int i = 0; i < 4; i++)
			click(level, R.id.level64_image_mirror);
		assertFalse(charged(level, before));
		click(level, R.id.level64_the_answer);
		assertWon(level);
	}

	@Test
	public void level65ThePig() {
		Level65 level = open(Level65.class);
		click(level, R.id.level65_image_pig);
		assertWon(level);
	}

	@Test
	public void level66FollowTheRedButtonThenBlue() throws Exception {
		Level66 level = open(Level66.class);
		// Button3 comes both first and third, so this level accepts a repeated button when the
		// sequence calls for it.
		clickAll(level, R.id.level66_image_button3, R.id.level66_image_button2, R.id.level66_image_button3,
				R.id.level66_image_button4);
		assertWonWithin(level, 2000);
	}

	@Test
	public void level67TapRightThenTurnOverAndTapLeft() {
		Level67 level = open(Level67.class, Sensor.TYPE_ACCELEROMETER);
		click(level, R.id.level67_image_arrow);
		// A y of -9.8 turns the phone upside down between the two arrow taps.
		sense(level, Sensor.TYPE_ACCELEROMETER, 0, -9.8f, 0);
		click(level, R.id.level67_image_arrow);
		assertWon(level);
	}

	@Test
	public void level68TurnOverThenTapTheEquation() {
		Level68 level = open(Level68.class, Sensor.TYPE_ACCELEROMETER);
		sense(level, Sensor.TYPE_ACCELEROMETER, 0, -9.8f, 0);
		click(level, R.id.level68_text_equation);
		assertWon(level);
	}

	@Test
	public void level69FanTheBoyByShaking() throws Exception {
		Level69 level = open(Level69.class, Sensor.TYPE_ACCELEROMETER);
		shake(level, 5);
		assertWon(level);
	}

	@Test
	public void level53QuickTapsCostTimeAndLiftingAfterLeavingIsHarmless() {
		Level53 level = open(Level53.class);
		View monkey = level.findViewById(R.id.level53_image_monkey);
		int before = level.progress;
		touch(monkey, DOWN, 10, 10);
		touch(monkey, UP, 10, 10);
		idle(0);
		assertTrue(charged(level, before));
		assertNull(level.timerWin);
		ActivityController<Level53> other = Robolectric.buildActivity(Level53.class).setup();
		monkey = other.get().findViewById(R.id.level53_image_monkey);
		touch(monkey, DOWN, 10, 10);
		other.pause();
		touch(monkey, UP, 10, 10);
		assertNull(other.get().timerWin);
	}

	@Test
	public void level60WrongBallWrongSideAndWaitingCostTime() throws Exception {
		Level60 level = open(Level60.class);
		int before = level.progress;
		// The wrong ball is charged, then the wrong side after the right ball. Finally, waiting
		// 2300 ms of real thread sleep after the correct side, without the last tap, is charged as
		// well.
		click(level, R.id.level60_imagen_ball2);
		assertTrue(charged(level, before));
		click(level, R.id.level60_imagen_ball1);
		before = level.progress;
		click(level, R.id.level60_right);
		assertTrue(charged(level, before));
		click(level, R.id.level60_left);
		before = level.progress;
		Thread.sleep(2300);
		assertTrue(charged(level, before));
	}

	@Test
	public void level61And66TapsOutOfOrderCostTime() {
		Level61 words = open(Level61.class);
		int before = words.progress;
		// Skipping red after green is charged. Carrying on with red, yellow and blue still wins,
		// so the wrong tap does not undo the green already chosen.
		click(words, R.id.level61_text_green);
		click(words, R.id.level61_text_yellow);
		assertTrue(charged(words, before));
		click(words, R.id.level61_text_red);
		click(words, R.id.level61_text_yellow);
		click(words, R.id.level61_text_blue);
		assertWon(words);
		Level66 buttons = open(Level66.class);
		click(buttons, R.id.level66_image_button3);
		before = buttons.progress;
		// Tapping button3 twice in a row at the start is out of order and is charged.
		click(buttons, R.id.level66_image_button3);
		assertTrue(charged(buttons, before));
	}

	@Test
	public void level63And67And68TheWrongPositionCostsOrCancels() throws Exception {
		Level67 arrow = open(Level67.class, Sensor.TYPE_ACCELEROMETER);
		int before = arrow.progress;
		// Tapping while upside down is charged. Once the phone is upright, the first tap is
		// accepted but a second upright tap is charged, because it needs the phone turned over.
		sense(arrow, Sensor.TYPE_ACCELEROMETER, 0, -9.8f, 0);
		click(arrow, R.id.level67_image_arrow);
		assertTrue(charged(arrow, before));
		sense(arrow, Sensor.TYPE_ACCELEROMETER, 0, 9.8f, 0);
		click(arrow, R.id.level67_image_arrow);
		before = arrow.progress;
		click(arrow, R.id.level67_image_arrow);
		assertTrue(charged(arrow, before));
		Level68 equation = open(Level68.class, Sensor.TYPE_ACCELEROMETER);
		before = equation.progress;
		// Tapping the equation before turning the phone over is charged.
		click(equation, R.id.level68_text_equation);
		assertTrue(charged(equation, before));
		Level63 pillow = open(Level63.class, Sensor.TYPE_ORIENTATION);
		// Lying flat and then pitching to 30 cancels the wait, so after 2300 ms no next activity
		// has started.
		sense(pillow, Sensor.TYPE_ORIENTATION, 0, 0, 0);
		sense(pillow, Sensor.TYPE_ORIENTATION, 0, 30, 0);
		Thread.sleep(2300);
		idle(0);
		assertNull(shadowOf(pillow).peekNextStartedActivity());
	}
}
