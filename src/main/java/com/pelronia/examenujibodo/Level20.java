/*
 * Ends the level after two detected shakes of the phone, each confirmed by a 200 ms vibration, and
 * goes to the next level 1500 ms after the second. Accelerometer readings are taken only between
 * onResume and onPause. Each sampled reading is compared with the one kept in lastX, lastY and
 * lastZ. Clicking either image costs points.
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
 * Level20: Shake the phone
 */
public class Level20 extends Level implements SensorEventListener
{
    int timesShaked = 0;
    float lastX, lastY, lastZ;
    private SensorManager sensorManager;
    private final int SHAKE_THRESHOLD = 1400;
    /**
     * -1 lets the first reading pass the 100 ms gate. Against the 0 start values and the huge time
     * gap, its speed comes out near zero.
     */
    long lastUpdate = -1;

    ImageView imageWindows;
    ImageView imageIPhone;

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
        // Clicking either image loses points
        imageWindows = (ImageView) findViewById(R.id.level20_image_windows);
        imageIPhone = (ImageView) findViewById(R.id.level20_image_iphone);

        imageWindows.setOnClickListener(onclickLosePoints);
        imageIPhone.setOnClickListener(onclickLosePoints);
    }

    @Override
    int getContentView()
    {
        return R.layout.level20;
    }

    @Override
    float getPointsLevel() {
        return 10;
    }

    @Override
    int getInstructionId()
    {
        return R.string.instruction_level20;
    }

    @Override
    int getHintId()
    {
        return R.string.hint_level20;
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

                    // Summed-axis change per millisecond times 10000. A change of 18 over 110 ms
                    // gives about 1636, above SHAKE_THRESHOLD 1400, while 14 over 110 ms gives
                    // about 1273 and is ignored.
                    float speed = Math.abs(x+y+z - lastX - lastY - lastZ) / diffTime * 10000;

                    lastX = x;
                    lastY = y;
                    lastZ = z;

                    if (speed > SHAKE_THRESHOLD)
                    {
                        timesShaked++;
                        vibrate(200);
                        // Only the second shake triggers the level change; later shakes still
                        // vibrate, but the equality keeps the change from repeating.
                        if (timesShaked == 2)
                        {
                            goToNextLevelDelayed(1500);
                        }
                    }
                }
                break;
        }
    }
}
