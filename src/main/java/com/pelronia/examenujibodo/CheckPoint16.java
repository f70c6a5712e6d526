/*
 * Checkpoint 16: returns the check_point1 layout id and Level81 as next level class.
 */
package com.pelronia.examenujibodo;

public class CheckPoint16 extends CheckPoint {

	@Override
	int getContentView() {
		return R.layout.check_point1;
	}

	@Override
	Class<?> getNextLevelClass() {
		return Level81.class;
	}

	@Override
	int getCheckPointNumber() {
		return 16;
	}
}
