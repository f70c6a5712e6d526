package com.pelronia.examenujibodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Opens the game's screens as a player would and drives them. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();
	private final List<ActivityController<?>> left = new ArrayList<ActivityController<?>>();

	/** Opens a screen, with sensors of the given types on the device, resumed and laid out. */
	<T extends Activity> T open(Class<T> screen, int... sensorTypes) {
		ActivityController<T> controller = Robolectric.buildActivity(screen).create();
		SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
		for (int type : sensorTypes)
			shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
		controller.start().postCreate(null).resume().visible();
		opened.add(controller);
		idle(0);
		return controller.get();
	}

	/** The screen is left for another one: it pauses, as it does on a phone. */
	void leave(Activity screen) {
		for (ActivityController<?> controller : opened)
			if (controller.get() == screen && !left.contains(controller)) {
				controller.pause();
				left.add(controller);
			}
		idle(0);
	}

	/** The screen is left for another one and comes back to the front. */
	void leaveAndReturn(Activity screen) {
		leave(screen);
		for (ActivityController<?> controller : opened)
			if (controller.get() == screen) {
				controller.resume();
				left.remove(controller);
			}
		idle(0);
	}

	@After
	public void pauseOpened() {
		for (ActivityController<?> controller : opened)
			if (!left.contains(controller))
				controller.pause();
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle(0);
	}

	void clickAll(Activity screen, int... ids) {
		for (int id : ids)
			click(screen, id);
	}

	void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A finger on the screen at a point of the given view, routed to whatever view is there. */
	void touchAt(Activity screen, int action, View from, float x, float y) {
		int[] at = new int[2];
		from.getLocationInWindow(at);
		touch(screen.getWindow().getDecorView(), action, at[0] + x, at[1] + y);
	}

	/** A real drag: the finger goes down on the view and moves it right, 10 px a move, 20 moves, then lifts. */
	void drag(Activity screen, View view) {
		touchAt(screen, MotionEvent.ACTION_DOWN, view, 10, 10);
		for (int i = 0; i < 20; i++) {
			touchAt(screen, MotionEvent.ACTION_MOVE, view, 20, 10);
			idle(0);
		}
		touchAt(screen, MotionEvent.ACTION_UP, view, 20, 10);
		idle(0);
	}

	void sense(SensorEventListener listener, int type, float... values) {
		Sensor sensor = ShadowSensor.newInstance(type);
		listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
				.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	/** A baseline reading, then hard shakes more than 100 ms apart by the real clock. */
	void shake(SensorEventListener level, int times) {
		sense(level, Sensor.TYPE_ACCELEROMETER, -40, -40, -40);
		for (int i = 1; i <= times; i++) {
			sleep(120);
			float v = i % 2 == 1 ? 40 : -40;
			sense(level, Sensor.TYPE_ACCELEROMETER, v, v, v);
		}
	}

	/** Waits for real time (java.util.Timer runs on it; SystemClock.sleep only moves Robolectric's clock). */
	void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		idle(millis);
	}

	/**
	 * The screen that the given one started, waiting up to two seconds of real time for a Timer;
	 * the given one is then left.
	 */
	Intent started(Activity screen) {
		for (int i = 0; i < 40; i++) {
			Intent intent = shadowOf(screen).getNextStartedActivity();
			if (intent != null) {
				leave(screen);
				return intent;
			}
			sleep(50);
		}
		return null;
	}

	void assertOpened(Class<?> expected, Activity screen) {
		Intent intent = started(screen);
		assertNotNull("nothing opened", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
	}

	/** Runs the move and checks whether it cost the 100 ticks (5 s) of a wrong move. */
	void assertCostsTime(boolean costs, Level level, Runnable move) {
		int before = level.progress;
		move.run();
		idle(0);
		assertEquals(costs, level.progress <= before - 100);
	}

	/** The level is won: the next screen of the order of play opens. */
	void assertWon(MainActivity level) {
		assertOpened(level.getNextLevel(), level);
	}

	/** The level is won within the given real time, for a Timer that wins it later than assertWon waits. */
	void assertWonWithin(MainActivity level, long millis) {
		for (long waited = 0; waited < millis && shadowOf(level).peekNextStartedActivity() == null; waited += 50)
			sleep(50);
		assertWon(level);
	}
}
