/*
 * Runs an ordering puzzle over three text views, where the correct taps are textNumber2, then
 * textNumber1, then textNumber3, after which goToNextLevel ends the level. One click listener
 * compares the tapped view with the view expected at the current step in part. A match is hidden
 * with GONE and the step advances; a tap on any other view calls perderPuntos.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Level19: Build a sentence (action)
 */
public class Level19 extends Level
{
    /**
     * Current step, 0 to 2, reset in prepareLevel. After the final tap it is 3, where every tap
     * counts as wrong.
     */
    int part;

    TextView textNumber1;
    TextView textNumber2;
    TextView textNumber3;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    void prepareLevel()
    {
        part = 0;
        textNumber1 = (TextView) findViewById(R.id.level19_text_number_1);
        textNumber2 = (TextView) findViewById(R.id.level19_text_number_2);
        textNumber3 = (TextView) findViewById(R.id.level19_text_number_3);

        // Set the font for the buttons
        textNumber1.setTypeface(getTf());
        textNumber2.setTypeface(getTf());
        textNumber3.setTypeface(getTf());

        // Set the same onClick listener for every textView
        textNumber1.setOnClickListener(onClickVerify);
        textNumber2.setOnClickListener(onClickVerify);
        textNumber3.setOnClickListener(onClickVerify);
    }

    View.OnClickListener onClickVerify = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Example: tapping textNumber1 first is wrong at part 0, costs points and leaves part
            // at 0, while tapping textNumber2 hides it and moves to part 1.
            boolean correct = false;
            switch (part)
            {
                case 0:
                    if (v.equals(textNumber2))
                    {
                        correct = true;
                        textNumber2.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    if (v.equals(textNumber1))
                    {
                        correct = true;
                        textNumber1.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (v.equals(textNumber3))
                    {
                        correct = true;
                        textNumber3.setVisibility(View.GONE);
                        goToNextLevel();
                    }
                    break;
            }
            if (correct) part++;
            else perderPuntos();
        }
    };

    @Override
    int getContentView()
    {
        return R.layout.level19;
    }

    @Override
    float getPointsLevel() {
        return 10;
    }

    @Override
    int getInstructionId()
    {
        return R.string.instruction_level19;
    }

    @Override
    int getHintId()
    {
        return R.string.hint_level19;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }
}
