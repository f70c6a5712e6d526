/*
 * Counts phone shakes from the accelerometer, calling vibrate(200) on each, and on the fifth
 * starts a Timer that bounces imageBall by shifting its FrameLayout margins every 25 ms until it
 * settles, then calls goToNextLevel. The timer runs only between onResume and onPause, and
 * onResume restarts it once five shakes have been counted.
 */
package com.pelronia.examenujibodo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class Level56 extends Level implements SensorEventListener{
	ImageView imageBall;
	int gravedad=1;
	/**
	 * Vertical step in pixels per 25 ms tick, lowered by gravedad on each tick; makeBallBounce
	 * does not reset it, so a restarted bounce continues from the current value.
	 */
	int velocidad=13;
	Timer timerBouncer;
	boolean passed=false;
	private SensorManager sensorManager;
	/**
	 * Compared with the scaled speed in onSensorChanged: a change of 15 in x+y+z over 100 ms gives
	 * 15/100*10000 = 1500, which counts as a shake.
	 */
	private final int SHAKE_THRESHOLD=1400;
	int timesShaked;
	/**
	 * Starting at -1 lets the first reading pass the 100 ms gate, and that reading's huge diffTime
	 * keeps its speed near zero.
	 */
	long lastUpdate=-1;
	float lastX;
	float lastY;
	float lastZ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager=(SensorManager) getSystemService(SENSOR_SERVICE);
		activateVibration();

	}
	@Override
	public void prepareLevel() {
		timesShaked=0;
		imageBall=(ImageView) findViewById(R.id.level56_image_ball);
		imageBall.setOnClickListener(onclickLosePoints);
	}
	@Override
	int getContentView() {
		return R.layout.level56;
	}
	@Override
	float getPointsLevel() {
		return 10;
	}
	@Override
	int getInstructionId() {
		return R.string.instruction_level56;
	}

	@Override
	int getHintId() {
		return R.string.hint_level56;
	}
	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_GAME);
		if(timesShaked>=5){
			makeBallBounce();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
		if(timerBouncer!=null){
			timerBouncer.cancel();
			timerBouncer.purge();
			timerBouncer=null;
		}
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	public void makeBallBounce(){
		timerBouncer= new Timer();
		timerBouncer.schedule(new TimerTask() {
			// Per-task flag that hides the field of the same name, so each task calls
			// goToNextLevel at most once.
			boolean passed=false;
			@Override
			public void run() {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageBall.getLayoutParams();
				Log.i("z", params.bottomMargin+"");
				params.bottomMargin+=velocidad;
				params.topMargin-=velocidad;
				// At the floor the ball is clamped and its speed reversed, and gravedad is
				// subtracted in the same tick, so each bounce starts 1 slower (13, then 12, and so
				// on) until speed 0 at margin 0 ends the level.
				if(params.bottomMargin<=0){
					params.bottomMargin=0;
					params.topMargin=0;
					velocidad=-velocidad;
				}
				if(velocidad==0&&params.bottomMargin==0&&!passed){
					passed=true;
					goToNextLevel();
				}	
				velocidad-=gravedad;
				
				// The margins are changed on the timer thread, and updateBallImagePosition posts
				// the same params to the view's thread.
				updateBallImagePosition(params);
			}
		}, 0, 25);
	}
	void updateBallImagePosition(final FrameLayout.LayoutParams params){
		Runnable setBallParams= new Runnable() {						
			@Override
			public void run() {
				imageBall.setLayoutParams(params);
			}
		};
		imageBall.post(setBallParams);
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		switch(event.sensor.getType()){
			case Sensor.TYPE_ACCELEROMETER:
				long curTime=System.currentTimeMillis();
				if((curTime-lastUpdate)>100){
					long diffTime=curTime-lastUpdate;
					lastUpdate=curTime;
					float x=event.values[0];
					float y=event.values[1];
					float z=event.values[2];
					float speed= Math.abs(x+y+z-lastX-lastY-lastZ)/diffTime*10000;
					lastX=x;lastY=y;lastZ=z;
					
					if(speed>SHAKE_THRESHOLD){
						timesShaked++;
						vibrate(200);
					if(timesShaked==5){
						makeBallBounce();
						sensorManager.unregisterListener(this);
						
					}
				}
				}
				break;
		}
	}
		
}
