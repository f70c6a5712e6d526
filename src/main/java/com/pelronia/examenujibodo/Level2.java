/*
 * Shows two text views in a font loaded from the app's assets; clicking the second wins the level
 * and clicking the first costs points.
 */
package com.pelronia.examenujibodo;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Level2: Clicking a letter
 */
public class Level2 extends Level
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void prepareLevel()
    {
        TextView textView1 = (TextView) findViewById(R.id.level2_textView1);
        TextView textView2 = (TextView) findViewById(R.id.level2_textView2);

        // Sets the used font on the two textViews
        Typeface fontNumbers = Typeface.createFromAsset(getAssets(), "fonts/MarkerFelt.ttc");
        // The same Typeface object is applied to both views, and it is created again each time
        // prepareLevel runs.
        textView1.setTypeface(fontNumbers);
        textView2.setTypeface(fontNumbers);

        textView1.setOnClickListener(onclickLosePoints);
        textView2.setOnClickListener(onclickWinLevel);
    }

    @Override
    int getContentView()
    {
        return R.layout.level2;
    }

    @Override
    float getPointsLevel() {
        return 10;
    }

    @Override
    int getInstructionId()
    {
        return R.string.instruction_level2;
    }

    @Override
    int getHintId()
    {
        return R.string.hint_level2;
    }
}
