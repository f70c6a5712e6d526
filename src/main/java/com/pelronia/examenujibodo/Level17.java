/*
 * Counts shakes of the phone from accelerometer readings, with a 200 ms vibration for each shake.
 * On the tenth shake it shows the awake panda and moves to the next level after 1500 ms. The
 * listener is registered in onResume and removed in onPause, so readings arrive only while the
 * screen is active; clicking the panda costs points. Each sampled reading is compared with the
 * previous one kept in lastX, lastY and lastZ.
 */
package com.pelronia.examenujibodo;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Level17: Shake the phone
 */
public class Level17 extends Level implements SensorEventListener
{
    int timesShaked = 0;
    float lastX, lastY, lastZ;
    private SensorManager sensorManager;
    private final int SHAKE_THRESHOLD = 1400;
    /**
     * Starts at -1 so the first reading always passes the 100 ms gate. lastX to lastZ start at 0,
     * so that reading is compared with zero, but the huge time gap makes its speed near zero.
     */
    long lastUpdate = -1;

    ImageView imageViewPanda;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        activateVibration();
    }

    @Override
    void prepareLevel()
    {
        imageViewPanda = (ImageView) findViewById(R.id.level17_image_panda);
        imageViewPanda.setOnClickListener(onclickLosePoints);
    }

    @Override
    int getContentView()
    {
        return R.layout.level17;
    }

    @Override
    float getPointsLevel() {
        return 10;
    }

    @Override
    int getInstructionId()
    {
        return R.string.instruction_level17;
    }

    @Override
    int getHintId()
    {
        return R.string.hint_level17;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // register this class as a listener for the accelerometer sensor
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // unregister listener
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        switch(event.sensor.getType())
        {
            case Sensor.TYPE_ACCELEROMETER:
                long curTime = System.currentTimeMillis();
                // only allow one update every 100ms.
                if ((curTime - lastUpdate) > 100)
                {
                    long diffTime = (curTime - lastUpdate);
                    lastUpdate = curTime;
                    float x = event.values[0];
                    float y = event.values[1];
                    float z = event.values[2];

                    // Change in the summed axes per millisecond, scaled by 10000. A sum change of
                    // 15 over 120 ms gives 1250, below SHAKE_THRESHOLD 1400, while 20 over 120 ms
                    // gives about 1667 and counts as a shake. Opposite changes on two axes can
                    // cancel out.
                    float speed = Math.abs(x+y+z - lastX - lastY - lastZ) / diffTime * 10000;

                    lastX = x;
                    lastY = y;
                    lastZ = z;

                    if (speed > SHAKE_THRESHOLD)
                    {
                        timesShaked++;
                        vibrate(200);
                        // Equality makes the win fire only on the tenth shake; later shakes still
                        // vibrate but do not repeat it. The image change is posted to the panda
                        // view.
                        if (timesShaked == 10)
                        {
                            // Makes the panda wake up if shaked 10 times
                            Runnable action = new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    imageViewPanda.setImageResource(R.drawable.level17_panda_wake_up);
                                    goToNextLevelDelayed(1500);
                                }
                            };
                            imageViewPanda.post(action);
                        }
                    }
                }
                break;
        }
    }
}
