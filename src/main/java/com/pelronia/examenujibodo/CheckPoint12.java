/*
 * Checkpoint 12: returns the check_point1 layout id and Level61 as next level class.
 */
package com.pelronia.examenujibodo;

public class CheckPoint12 extends CheckPoint {

	@Override
	int getContentView() {
		return R.layout.check_point1;
	}

	@Override
	Class<?> getNextLevelClass() {
		return Level61.class;
	}

	@Override
	int getCheckPointNumber() {
		return 12;
	}
}
