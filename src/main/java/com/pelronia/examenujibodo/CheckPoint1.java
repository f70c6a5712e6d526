/*
 * Checkpoint 1: returns the check_point1 layout id and Level6 as next level class.
 */
package com.pelronia.examenujibodo;

public class CheckPoint1 extends CheckPoint {

	@Override
	int getContentView() {
		return R.layout.check_point1;
	}

	@Override
	Class<?> getNextLevelClass() {
		return Level6.class;
	}

	@Override
	int getCheckPointNumber() {
		return 1;
	}

}
