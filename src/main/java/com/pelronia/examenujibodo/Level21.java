/*
 * Lets the player drag the bananas by rewriting their FrameLayout margins, and goes to the next
 * level the first time the bananas lie wholly inside the monkey's bounds. The bananas are brought
 * to the front so they draw over the other images. The touch listener captures the start position
 * and margins on ACTION_DOWN. On each move it sets new margins and then tests monkeyReachBananas.
 */
package com.pelronia.examenujibodo;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Level21: Drag and Drop
 */
public class Level21 extends Level
{
    ImageView imageButtonBananas;
    ImageView imageButtonBridge;
    ImageView imageButtonMonkey;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    void prepareLevel()
    {
        imageButtonBananas = (ImageView) findViewById(R.id.level21_bananas);
        // The bananas are allowed to move
        imageButtonBananas.setOnTouchListener(dragDropMethod);
        imageButtonBananas.bringToFront();
        imageButtonBridge = (ImageView) findViewById(R.id.level21_bridge);
        imageButtonMonkey = (ImageView) findViewById(R.id.level21_monkey);
    }

    // If after the drag&drop the monkey can reach the bananas the level will pass
    View.OnTouchListener dragDropMethod = new View.OnTouchListener()
    {
        float xStart;
        float yStart;
        int startMarginLeft;
        int startMarginTop;
        int startMarginRight;
        int startMarginBottom;
        // Kept in the listener so goToNextLevel runs only once, however many moves follow the
        // first match.
        boolean passed = false;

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
                    float difX = xStart-xNew;
                    float difY = yStart-yNew;
                    // An axis with no movement keeps its current margins. Offsets are measured
                    // from the ACTION_DOWN point: dragging 30 px up gives difY = 30, so topMargin
                    // becomes the start minus 30 and bottomMargin the start plus 30.
                    int bottom = params.bottomMargin;
                    int left = params.leftMargin;
                    int right = params.rightMargin;
                    int top = params.topMargin;
                    if (difX != 0)
                    {
                        left = startMarginLeft-Math.round(difX);
                        right = startMarginRight+Math.round(difX);
                    }
                    if (difY != 0)
                    {
                        top = startMarginTop-Math.round(difY);
                        bottom = startMarginBottom+Math.round(difY);
                    }
                    params.setMargins(left, top, right, bottom);
                    v.setLayoutParams(params);
                    // getLeft and the other edges update only after the next layout pass, so the
                    // test sees positions that can trail the margins just set.
                    if (!passed && monkeyReachBananas())
                    {
                        passed = true;
                        goToNextLevel();
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * Rect.contains needs every edge of the bananas to be inside or on the monkey's. With the
     * monkey at (0, 0, 200, 200), bananas at (50, 50, 150, 150) pass, while bananas at (150, 50,
     * 250, 150) fail because 250 exceeds 200.
     */
    boolean monkeyReachBananas()
    {
        // Get the Rect areas of the images; the bananas must lie fully inside the monkey's area
        Rect areaMonkey = new Rect(imageButtonMonkey.getLeft(), imageButtonMonkey.getTop(), imageButtonMonkey.getRight(), imageButtonMonkey.getBottom());
        Rect areaBananas = new Rect(imageButtonBananas.getLeft(), imageButtonBananas.getTop(), imageButtonBananas.getRight(), imageButtonBananas.getBottom());
        return areaMonkey.contains(areaBananas);
    }

    @Override
    int getContentView()
    {
        return R.layout.level21;
    }

    @Override
    float getPointsLevel() {
        return 10;
    }

    @Override
    int getInstructionId()
    {
        return R.string.instruction_level21;
    }

    @Override
    int getHintId()
    {
        return R.string.hint_level21;
    }
}
