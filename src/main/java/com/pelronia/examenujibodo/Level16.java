/*
 * Lets the player drag the mouse image by rewriting its FrameLayout margins. The first move that
 * lands it in the cat's zone freezes the mouse, starts the cat moving and goes to the next level
 * after 1000 ms, while clicking the cat costs points. The cat moves on a repeating Timer whose
 * task posts each margin change to the cat view, and onPause cancels that timer through stopCat.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Level16: Drag and drop
 */
public class Level16 extends Level
{
    ImageView imageViewMouse;
    ImageView imageViewCat;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    void prepareLevel()
    {
        imageViewMouse = (ImageView) findViewById(R.id.level16_mouse);
        imageViewCat = (ImageView) findViewById(R.id.level16_cat);

        // Mouse passes a method onTouch to change its position on the screen
        imageViewMouse.setOnTouchListener(dragDropMethod);

        // If you click on the cat, you will lose points
        imageViewCat.setOnClickListener(onclickLosePoints);
    }

    /**
     * Makes the win branch run once, even if move events already queued arrive before the touch
     * listener is removed.
     */
    boolean win = true;
    View.OnTouchListener dragDropMethod = new View.OnTouchListener()
    {
        float xStart;
        float yStart;
        int startMarginLeft;
        int startMarginTop;
        int startMarginRight;
        int startMarginBottom;

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)v.getLayoutParams();
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    xStart = event.getRawX();
                    yStart = event.getRawY();
                    startMarginLeft = params.leftMargin;
                    startMarginTop = params.topMargin;
                    startMarginRight = params.rightMargin;
                    startMarginBottom = params.bottomMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float xNew = event.getRawX();
                    float yNew = event.getRawY();
                    // Offsets are measured from the ACTION_DOWN position, not from the last move:
                    // a finger moved 20 px right gives xDiff = -20, so leftMargin grows by 20 and
                    // rightMargin shrinks by 20.
                    float xDiff = xStart-xNew;
                    float yDiff = yStart-yNew;

                    if (xDiff != 0)
                    {
                        params.rightMargin = startMarginRight + Math.round(xDiff);
                        params.leftMargin = startMarginLeft - Math.round(xDiff);
                    }
                    if (yDiff != 0)
                    {
                        params.topMargin = startMarginTop - Math.round(yDiff);
                        params.bottomMargin = startMarginBottom + Math.round(yDiff);
                    }
                    v.setLayoutParams(params);

                    if (mouseOnCat() && win)
                    {
                        win = false;
                        moveCat();
                        imageViewMouse.setOnTouchListener(null);
                        goToNextLevelDelayed(1000);
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * True when the mouse's left edge is more than 15 px right of the cat's left edge and its
     * bottom is less than 30 px below the cat's top. With the cat at left 100, top 400, a mouse at
     * left 120 with bottom 420 counts. The right and top edges are not compared.
     */
    boolean mouseOnCat()
    {
        // Check the coordinates of the mouse
        return (imageViewMouse.getLeft() > imageViewCat.getLeft() + 15 && imageViewMouse.getBottom() < imageViewCat.getTop() + 30);
    }

    /**
     * Null when no cat timer runs; moveCat starts one only then, and stopCat clears it so a later
     * call can start again.
     */
    Timer time;
    void moveCat()
    {
        if (time == null)
        {
            time = new Timer();
            // After 500 ms, then every 50 ms, shifts the cat 30 toward the top by growing
            // bottomMargin and shrinking topMargin. The task runs on the Timer's thread, so
            // setLayoutParams is posted to the cat view's UI thread.
            time.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    // Gets the cat params
                    final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageViewCat.getLayoutParams();
                    params.bottomMargin += 30;
                    params.topMargin -= 30;

                    Runnable setParams = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            imageViewCat.setLayoutParams(params);
                        }
                    };
                    imageViewCat.post(setParams);
                }
            }, 500, 50);
        }
    }

    void stopCat()
    {
        if (time != null)
        {
            time.cancel();
            time.purge();
            time = null;
        }
    }

    @Override
    int getContentView()
    {
        return R.layout.level16;
    }

    @Override
    float getPointsLevel() {
        return 10;
    }

    @Override
    int getInstructionId()
    {
        return R.string.instruction_level16;
    }

    @Override
    int getHintId()
    {
        return R.string.hint_level16;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        stopCat();
    }
}
