/*
 * Checkpoint 9: returns the check_point1 layout id and Level46 as next level class.
 */
package com.pelronia.examenujibodo;

public class CheckPoint9 extends CheckPoint {

	@Override
	int getContentView() {
		return R.layout.check_point1;
	}

	@Override
	Class<?> getNextLevelClass() {
		return Level46.class;
	}

	@Override
	int getCheckPointNumber() {
		return 9;
	}
}
