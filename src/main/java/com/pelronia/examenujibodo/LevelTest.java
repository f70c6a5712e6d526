/*
 * Shows a bitmap that rolls around a 500 by 500 pixel area as the device tilts. A background
 * thread moves the ball every 15 ms and asks the panel to redraw. Accelerometer readings are added
 * into the ball's velocity. The latest accelerometer and magnetic readings are also combined into
 * orientation angles, which are only logged.
 */
package com.pelronia.examenujibodo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class LevelTest extends Activity implements SensorEventListener {

	/**
	 * Turns the radians written by getOrientation into degrees, for example π/2 times this gives
	 * 90.
	 */
	static final double RAD2DEG = 180 / Math.PI;
	float mags[] = new float[3];
	float accels[] = new float[3];
	float rotationMatrix[] = new float[9];
	float inclinationMatrix[] = new float[9];

	/**
	 * Azimuth, pitch and roll in radians, filled by getOrientation from rotationMatrix.
	 */
	float attitude[] = new float[3];

	private SensorManager sensorManager;

	Ball ball;
	Panel panel;
	Thread hilo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		ball = new Ball();
		panel = new Panel(this, ball);

		setContentView(panel);

		// This loop runs until onDestroy interrupts it; each pass moves the ball and asks the
		// panel to redraw, about every 15 ms.
		hilo = new Thread() {
			public void run() {
				while (true) {
					ball.move();
					panel.postInvalidate();
					try {
						sleep(15);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		hilo.start();

	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {

		synchronized (this) {
			if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				// Each reading is added to the velocity rather than replacing it, so tilt
				// accelerates the ball. A values[0] of 2 with dx at 0 gives dx −2, and the next
				// move shifts x left by 2 pixels.
				ball.setDx(ball.getDx() - sensorEvent.values[0]);
				ball.setDy(ball.getDy() + sensorEvent.values[1]);
				// These keep copies, as the event and its arrays may be reused for the next one.
				accels = sensorEvent.values.clone();

			}
			if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
				mags = sensorEvent.values.clone();
				Log.i("magnetic0", Float.toString(sensorEvent.values[0]));
				Log.i("magnetic1", Float.toString(sensorEvent.values[1]));
				Log.i("magnetic2", Float.toString(sensorEvent.values[2]));
			}

			// Runs for every event, whichever sensor sent it, using the latest stored copy of each
			// array.
			SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix,
					accels, mags);

			SensorManager.getOrientation(rotationMatrix, attitude);

			Log.i("aaa0", Double.toString(attitude[0] * RAD2DEG));
			Log.i("aaa1", Double.toString(attitude[1] * RAD2DEG));
			Log.i("aaa2", Double.toString(attitude[2] * RAD2DEG));

		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		// Orientation events match neither type check in onSensorChanged, but they still trigger
		// the recompute and logging.
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	protected void onStop() {
		sensorManager.unregisterListener(this);
		super.onStop();
	}

	@Override
	protected void onPause() {
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Interrupting wakes the sleep and makes run return. If the interrupt arrives between
		// sleeps, the flag stays set and the next sleep throws at once.
		hilo.interrupt();
		super.onDestroy();
	}

	class Panel extends View {

		Ball ball;
		Paint paint;
		Bitmap image;

		public Panel(Context context, Ball ball) {
			super(context);
			this.ball = ball;
			this.paint = new Paint();
			image = BitmapFactory.decodeResource(getResources(),
					R.drawable.level9_circle);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawBitmap(image, ball.getX(), ball.getY(), paint);
		}

	}

	class Ball {

		float x, y, height, width;
		double dx, dy;

		public Ball() {
			x = y = 0f;
			height = width = 128;
			dx = dy = 0d;
		}

		/**
		 * Adds velocity to position, then clamps each axis to 0..500 and reverses that velocity at
		 * 80 percent. For example, x 495 with dx 10 becomes 505, is clamped to 500, and dx becomes
		 * −8.
		 */
		public void move() {

			x += dx;
			y += dy;

			if (x < 0) {
				x = 0;
				dx = -dx * 0.80;
			}
			if (x > 500) {
				x = 500;
				dx = -dx * 0.80;
			}
			if (y < 0) {
				y = 0;
				dy = -dy * 0.80;
			}
			if (y > 500) {
				y = 500;
				dy = -dy * 0.80;
			}

		}

		public float getX() {
			return x;
		}

		public void setX(float x) {
			this.x = x;
		}

		public float getY() {
			return y;
		}

		public void setY(float y) {
			this.y = y;
		}

		public float getHeight() {
			return height;
		}

		public void setHeight(float height) {
			this.height = height;
		}

		public float getWidth() {
			return width;
		}

		public void setWidth(float width) {
			this.width = width;
		}

		public double getDx() {
			return dx;
		}

		public void setDx(double dx) {
			this.dx = dx;
		}

		public double getDy() {
			return dy;
		}

		public void setDy(double dy) {
			this.dy = dy;
		}

	}

}
