/*
 * Runs an ordering puzzle in which the player must tap textNumber1, textNumber3, textNumber4 and
 * finally the number inside the custom instruction, in that order. One shared click listener
 * checks the tapped view against the step held in part. On a match it hides the view and advances;
 * otherwise it calls perderPuntos. prepareLevel resets part to 0 and attaches the listener to all
 * four views.
 */
package com.pelronia.examenujibodo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Level18: Build a sentence (number)
 */
public class Level18 extends Level
{
    /**
     * Step of the sequence, 0 to 3. After the last correct tap it becomes 4, where no case matches
     * and any further tap counts as wrong.
     */
    int part;

    TextView textNumber1;
    TextView textNumber3;
    TextView textNumber4;
    TextView textInstructionBegin;
    TextView textInstructionNumber;
    TextView textInstructionEnd;
    TextView textInstructionEnd2;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    void prepareLevel()
    {
        part = 0;
        // The usual instruction is hidden; this layout shows its own,
        // with the number as a clickable textview
        textViewInstruction.setVisibility(View.GONE);
        textNumber1 = (TextView) findViewById(R.id.level18_text_number_1);
        textNumber3 = (TextView) findViewById(R.id.level18_text_number_3);
        textNumber4 = (TextView) findViewById(R.id.level18_text_number_4);
        textInstructionBegin = (TextView) findViewById(R.id.level18_instruction_beginning);
        textInstructionNumber = (TextView) findViewById(R.id.level18_instruction_number);
        textInstructionEnd = (TextView) findViewById(R.id.level18_instruction_end);
        textInstructionEnd2 = (TextView) findViewById(R.id.level18_instruction_end2);

        // Setting the fonts
        textNumber1.setTypeface(getTf());
        textNumber3.setTypeface(getTf());
        textNumber4.setTypeface(getTf());
        textInstructionBegin.setTypeface(getTf());
        textInstructionNumber.setTypeface(getTf());
        textInstructionEnd.setTypeface(getTf());
        textInstructionEnd2.setTypeface(getTf());

        // Setting onClick Listeners
        textNumber1.setOnClickListener(onClickBuild);
        textNumber3.setOnClickListener(onClickBuild);
        textNumber4.setOnClickListener(onClickBuild);
        textInstructionNumber.setOnClickListener(onClickBuild);
    }

    /**
     * A tap on a view from another step is also wrong: at part 1, tapping the number in the
     * instruction loses points and leaves part at 1. The first three views are removed with GONE,
     * and the instruction number with INVISIBLE so the sentence around it keeps its spacing.
     */
    View.OnClickListener onClickBuild = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            boolean isRight = false;
            switch (part)
            {
                case 0:
                    if (v.equals(textNumber1))
                    {
                        isRight = true;
                        textNumber1.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    if (v.equals(textNumber3))
                    {
                        isRight = true;
                        textNumber3.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (v.equals(textNumber4))
                    {
                        isRight = true;
                        textNumber4.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if (v.equals(textInstructionNumber))
                    {
                        isRight = true;
                        textInstructionNumber.setVisibility(View.INVISIBLE);
                        goToNextLevel();
                    }
                    break;
            }
            if (isRight) part++;
            else perderPuntos();
        }
    };

    @Override
    int getContentView()
    {
        return R.layout.level18;
    }

    @Override
    float getPointsLevel() {
        return 10;
    }

    @Override
    int getInstructionId()
    {
        return R.string.instruction_level18;
    }

    @Override
    int getHintId()
    {
        return R.string.hint_level18;
    }
}
