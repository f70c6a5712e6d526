/*
 * Checkpoint 14: returns the check_point1 layout id and Level71 as next level class.
 */
package com.pelronia.examenujibodo;

public class CheckPoint14 extends CheckPoint {

	@Override
	int getContentView() {
		return R.layout.check_point1;
	}

	@Override
	Class<?> getNextLevelClass() {
		return Level71.class;
	}

	@Override
	int getCheckPointNumber() {
		return 14;
	}
}
