/*
 * Robolectric tests that win each of levels 2 to 23 with the moves the level expects, then check
 * that out-of-turn taps, wrong answers and letting go cost time, and that the tilt test screen's
 * ball rolls, bounces and its thread ends. Taps go through click and clickAll, sensor readings
 * through sense and shake, and holds and drags through raw touch events sent to one view. Wins
 * that come later from a timer or a sensor reading are checked with assertWonWithin or waitFor,
 * which wait in real time, while plain taps are checked at once with assertWon.
 */
package com.pelronia.examenujibodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

public class Levels01To23Test extends GameTest {
	/** Polls in real time (Timers, sensor clocks, the test ball's thread) for up to 3 s. */
	private void waitFor(BooleanSupplier condition) {
		// Up to 300 polls 10 ms apart, 3 s in all; the condition is checked once more after the
		// loop, so the assertion reports its final state.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++)
			sleep(10);
		assertTrue("timed out", condition.getAsBoolean());
	}


	@Test
	public void level2TapTheLetter() {
		Level2 level = open(Level2.class);
		click(level, R.id.level2_textView2);
		assertWon(level);
	}

	@Test
	public void level3TapTheBulb() {
		Level3 level = open(Level3.class);
		click(level, R.id.level3_imagen_foco);
		assertWon(level);
	}

	@Test
	public void level4PopTheBubblesSmallestFirst() {
		Level4 level = open(Level4.class);
		// Bubble 4 starts hidden and is expected to show only after the five bubbles before it are
		// popped in order.
		assertEquals(View.INVISIBLE, level.findViewById(R.id.level4_image_bubble4).getVisibility());
		clickAll(level, R.id.level4_image_bubble1, R.id.level4_image_bubble2, R.id.level4_image_bubble3,
				R.id.level4_image_bubble5, R.id.level4_image_bubble6);
		assertEquals(View.VISIBLE, level.findViewById(R.id.level4_image_bubble4).getVisibility());
		clickAll(level, R.id.level4_image_bubble4, R.id.level4_image_bubble7);
		assertWon(level);
	}

	@Test
	public void level5TapTwelve() {
		Level5 level = open(Level5.class);
		click(level, R.id.level5_the_answrer);
		assertWon(level);
	}

	@Test
	public void level6OpenTheLockWithAKeyhole() {
		Level6 level = open(Level6.class);
		click(level, R.id.level6_image_lock2);
		assertWon(level);
	}

	@Test
	public void level7FlipAllThreeSwitches() {
		Level7 level = open(Level7.class);
		clickAll(level, R.id.level7_image_switch2, R.id.level7_image_switch1, R.id.level7_image_switch3);
		assertWon(level);
	}

	@Test
	public void level8TapOneToSix() {
		Level8 level = open(Level8.class);
		clickAll(level, R.id.level8_answer1, R.id.level8_answer2, R.id.level8_answer3, R.id.level8_answer4,
				R.id.level8_answer5, R.id.level8_answer6);
		assertWon(level);
	}

	@Test
	public void level9TapTheWordCircle() {
		Level9 level = open(Level9.class);
		click(level, R.id.level9_instruction_circle);
		assertWon(level);
	}

	@Test
	public void level10PressElevenTimesThenDone() {
		Level10 level = open(Level10.class);
		// Eleven presses, then Done; ten presses followed by Done is the wrong answer checked in
		// wrongAnswersCostTime.
		for (int i = 0; i < 11; i++)
			click(level, R.id.level10_button);
		click(level, R.id.level10_button_done);
		assertWon(level);
	}

	@Test
	public void level11BuildTheBurgerBottomUp() {
		Level11 level = open(Level11.class);
		clickAll(level, R.id.level11_image_bottom_bun2, R.id.level11_image_hamburger2, R.id.level11_image_top_bun2);
		assertWon(level);
	}

	@Test
	public void level12ShakeFiveTimes() {
		// The accelerometer is added to the device before the level starts; shake sends a baseline
		// reading, then alternating hard readings 120 ms apart.
		Level12 level = open(Level12.class, Sensor.TYPE_ACCELEROMETER);
		shake(level, 5);
		assertWonWithin(level, 3000);
	}

	@Test
	public void level13TiltUntilThePeopleReachTheBus() {
		Level13 level = open(Level13.class, Sensor.TYPE_ACCELEROMETER);
		int events = 0;
		// Sends the same tilt reading every 20 ms of looper time, at most 20 times, until the
		// level is won; more than five readings must be needed.
		while (!level.won && events < 20) {
			sense(level, Sensor.TYPE_ACCELEROMETER, 5, 0, 8.4f);
			idle(20);
			events++;
		}
		assertTrue(events > 5);
		assertWon(level);
	}

	@Test
	public void level14HoldBothBulbs() {
		Level14 level = open(Level14.class);
		// Both bulbs get ACTION_DOWN with no ACTION_UP between, so both are held at once.
		touch(level.findViewById(R.id.level14_bulb1), MotionEvent.ACTION_DOWN, 10, 10);
		touch(level.findViewById(R.id.level14_bulb2), MotionEvent.ACTION_DOWN, 10, 10);
		assertWon(level);
	}

	@Test
	public void level15TapTheCircle() {
		Level15 level = open(Level15.class);
		click(level, R.id.level15_image_circle);
		assertWon(level);
	}

	@Test
	public void level16DragTheMouseOntoTheCat() {
		Level16 level = open(Level16.class);
		View mouse = level.findViewById(R.id.level16_mouse);
		touch(mouse, MotionEvent.ACTION_DOWN, 100, 300);
		touch(mouse, MotionEvent.ACTION_MOVE, 300, 200);
		idle(20);
		touch(mouse, MotionEvent.ACTION_MOVE, 300, 200);
		assertWonWithin(level, 3000);
	}

	@Test
	public void level17ShakeTenTimes() {
		Level17 level = open(Level17.class, Sensor.TYPE_ACCELEROMETER);
		shake(level, 10);
		assertWonWithin(level, 3000);
	}

	@Test
	public void level18TheNineInTheSentenceComesLast() {
		Level18 level = open(Level18.class);
		clickAll(level, R.id.level18_text_number_1, R.id.level18_text_number_3, R.id.level18_text_number_4,
				R.id.level18_instruction_number);
		assertWon(level);
	}

	@Test
	public void level19CloseTheDoor() {
		Level19 level = open(Level19.class);
		clickAll(level, R.id.level19_text_number_2, R.id.level19_text_number_1, R.id.level19_text_number_3);
		assertWon(level);
	}

	@Test
	public void level20ShakeTwice() {
		Level20 level = open(Level20.class, Sensor.TYPE_ACCELEROMETER);
		shake(level, 2);
		assertWonWithin(level, 3000);
	}

	@Test
	public void level21DragTheBananasOntoTheMonkey() {
		Level21 level = open(Level21.class);
		View bananas = level.findViewById(R.id.level21_bananas);
		touch(bananas, MotionEvent.ACTION_DOWN, 285, 85);
		touch(bananas, MotionEvent.ACTION_MOVE, 65, 215);
		idle(20);
		touch(bananas, MotionEvent.ACTION_MOVE, 65, 215);
		assertWon(level);
	}

	@Test
	public void level22HoldAFingerOnTheFlame() {
		Level22 level = open(Level22.class);
		// A finger held at 40, 20 on the candle wins after a delay;
		// lettingGoCostsTimeUnlessTheFingerWasOnTheFlame checks that a hold at 40, 150 is not on
		// the flame.
		touch(level.findViewById(R.id.level22_candle), MotionEvent.ACTION_DOWN, 40, 20);
		assertWonWithin(level, 3000);
	}

	@Test
	public void level23TiltToLiftTheShirtThenTapTheAnswer() {
		Level23 level = open(Level23.class, Sensor.TYPE_ORIENTATION);
		View shirt = level.findViewById(R.id.level23_image_shirt);
		View answer = level.findViewById(R.id.level23_the_answer);
		// The shirt starts lower than the answer; one orientation reading with -20 in its third
		// value must lift it until its bottom is at or above the answer's top.
		assertTrue(shirt.getBottom() > answer.getBottom());
		sense(level, Sensor.TYPE_ORIENTATION, 0, 0, -20);
		waitFor(() -> shirt.getBottom() <= answer.getTop());
		click(level, R.id.level23_the_answer);
		assertWon(level);
	}

	@Test
	public void tappingOutOfTurnCostsTime() {
		Level4 bubbles = open(Level4.class);
		// Tapping the second bubble first costs time, and tapping the first bubble again after
		// popping it costs time too.
		assertCostsTime(true, bubbles, () -> click(bubbles, R.id.level4_image_bubble2));
		click(bubbles, R.id.level4_image_bubble1);
		assertCostsTime(true, bubbles, () -> click(bubbles, R.id.level4_image_bubble1));
		Level8 numbers = open(Level8.class);
		assertCostsTime(true, numbers, () -> click(numbers, R.id.level8_answer2));
		Level11 burger = open(Level11.class);
		assertCostsTime(true, burger, () -> click(burger, R.id.level11_image_top_bun2));
		Level18 lowest = open(Level18.class);
		assertCostsTime(true, lowest, () -> click(lowest, R.id.level18_text_number_3));
		Level19 sentence = open(Level19.class);
		assertCostsTime(true, sentence, () -> click(sentence, R.id.level19_text_number_1));
	}

	@Test
	public void wrongAnswersCostTime() {
		Level5 months = open(Level5.class);
		assertCostsTime(true, months, () -> click(months, R.id.level5_wrong5));
		Level10 count = open(Level10.class);
		for (int i = 0; i < 10; i++)
			click(count, R.id.level10_button);
		// Ten presses are one short, so Done costs time and the level stays unwon.
		assertCostsTime(true, count, () -> click(count, R.id.level10_button_done));
		assertFalse(count.won);
	}

	@Test
	public void lettingGoCostsTimeUnlessTheFingerWasOnTheFlame() {
		Level14 bulbs = open(Level14.class);
		View bulb = bulbs.findViewById(R.id.level14_bulb1);
		touch(bulb, MotionEvent.ACTION_DOWN, 10, 10);
		assertCostsTime(true, bulbs, () -> touch(bulb, MotionEvent.ACTION_UP, 10, 10));
		Level22 candle = open(Level22.class);
		View flame = candle.findViewById(R.id.level22_candle);
		touch(flame, MotionEvent.ACTION_DOWN, 40, 20);
		// Lifting a finger that was on the flame is expected to cost nothing; a lift from 40, 150
		// does cost time.
		assertCostsTime(false, candle, () -> touch(flame, MotionEvent.ACTION_UP, 40, 20));
		touch(flame, MotionEvent.ACTION_DOWN, 40, 150);
		assertCostsTime(true, candle, () -> touch(flame, MotionEvent.ACTION_UP, 40, 150));
		assertTrue(candle.timerDelayed == null);
	}

	@Test
	public void tiltTestBallRollsAndBouncesBackFromTheEdge() {
		LevelTest screen = open(LevelTest.class, Sensor.TYPE_ACCELEROMETER);
		LevelTest.Ball ball = screen.ball;
		// A reading of -40 on x must roll the ball to positive x and then bounce it back, with its
		// reversed dx smaller in size than 40 and y still 0.
		sense(screen, Sensor.TYPE_ACCELEROMETER, -40, 0, 0);
		waitFor(() -> ball.getX() > 0);
		waitFor(() -> ball.getDx() < 0);
		assertTrue(ball.getX() <= 500);
		assertTrue(ball.getDx() > -40);
		assertEquals(0, ball.getY(), 0);
		// A second screen is taken through pause, stop and destroy; its hilo thread must end
		// within the 3 s that waitFor allows.
		ActivityController<LevelTest> closed = Robolectric.buildActivity(LevelTest.class).setup();
		closed.pause().stop().destroy();
		waitFor(() -> !closed.get().hilo.isAlive());
	}
}
