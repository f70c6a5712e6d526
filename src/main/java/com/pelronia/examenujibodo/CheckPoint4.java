/*
 * Checkpoint 4: returns the check_point1 layout id and Level21 as next level class.
 */
package com.pelronia.examenujibodo;

public class CheckPoint4 extends CheckPoint {

	@Override
	int getContentView() {
		return R.layout.check_point1;
	}

	@Override
	Class<?> getNextLevelClass() {
		return Level21.class;
	}

	@Override
	int getCheckPointNumber() {
		return 4;
	}
}
