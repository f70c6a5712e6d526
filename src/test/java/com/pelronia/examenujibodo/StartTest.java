/*
 * Checks through the GameTest helpers that the main menu shows an IQ of 0.00 and that three
 * red-button clicks in Level1 open Level2.
 */
package com.pelronia.examenujibodo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void mainOpensWithTheIQOfANewGame() {
		Main main = open(Main.class);
		assertEquals("0.00", ((TextView) main.findViewById(R.id.main_menu_iq_number)).getText().toString());
	}

	@Test
	public void pressingTheRedButtonThreeTimesWinsLevel1() {
		Level1 level = open(Level1.class);
		click(level, R.id.level1_button_red);
		click(level, R.id.level1_button_red);
		click(level, R.id.level1_button_red);
		assertOpened(Level2.class, level);
		// The 1.0 delta accepts any IQ from 9.0 to 11.0.
		assertEquals(10.0, level.getActualIQ(), 1.0);
	}
}
