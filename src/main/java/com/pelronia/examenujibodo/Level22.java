/*
 * Wins the level when the player holds a finger on the candle's flame for one second. A touch in
 * the top 50 px of the candle view starts a one-shot Timer, and lifting the finger first cancels
 * it. When the timer fires, its task posts the unlit candle image to the view, and the next level
 * follows 1000 ms later. Clicking the extinguish image costs points, and onPause cancels any
 * pending timer.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Level22: Touch and hold the flame
 */
public class Level22 extends Level
{
    ImageView imageViewExtinguish;
    ImageView imageViewCandle;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    int getContentView()
    {
        return R.layout.level22;
    }

    @Override
    void prepareLevel()
    {
        imageViewExtinguish = (ImageView) findViewById(R.id.level22_extinguish);
        imageViewCandle = (ImageView) findViewById(R.id.level22_candle);
        imageViewExtinguish.setOnClickListener(onclickLosePoints);

        // The listener's passed flag is set on a flame touch and cleared on every ACTION_UP. A
        // release after touching the flame therefore never costs points, even if held under a
        // second, while a release after touching below the flame does.
        imageViewCandle.setOnTouchListener(new View.OnTouchListener()
        {
            // If the touch stays for more than 1 second the level is passed (the candle extinguishes)
            boolean passed = false;

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    // getY is relative to the candle view, so only touches in its top 50 px start
                    // the timer.
                    case MotionEvent.ACTION_DOWN:
                        // If you touch the top of the candle (the flame)
                        if (event.getY() < 50 && !passed)
                        {
                            passed = true;
                            // Start a timer and stop it if the touch is stopped
                            timerWin = new Timer();
                            timerWin.schedule(new TimerTask()
                                              {
                                                  @Override
                                                  public void run()
                                                  {
                                                      Runnable action = new Runnable()
                                                      {
                                                          @Override
                                                          public void run()
                                                          {
                                                              // Sets the other icon
                                                              imageViewCandle.setImageResource(R.drawable.level22_candle_off);
                                                              goToNextLevelDelayed(1000);
                                                          }
                                                      };
                                                      // The TimerTask runs on the Timer's thread, so the
                                                      // image change and the level change are posted to
                                                      // the candle view's UI thread.
                                                      imageViewCandle.post(action);
                                                  }
                                              }, 1000
                            );
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // After the task has fired, the timer is still non-null, so cancelling
                        // here also covers a finger lifted after the win.
                        if (timerWin != null)
                        {
                            timerWin.cancel();
                            timerWin.purge();
                            timerWin = null;
                        }
                        if (!passed) perderPuntos();
                        passed = false;
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Shared by the touch listener and onPause; null when no hold is being timed.
     */
    Timer timerWin;

    @Override
    int getInstructionId()
    {
        return R.string.instruction_level22;
    }

    @Override
    int getHintId()
    {
        return R.string.hint_level22;
    }

    @Override
    float getPointsLevel() {
        return 10;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (timerWin != null)
        {
            timerWin.cancel();
            timerWin.purge();
            timerWin = null;
        }
    }
}
