/*
 * Checkpoint 11: returns the check_point1 layout id and Level56 as next level class.
 */
package com.pelronia.examenujibodo;

public class CheckPoint11 extends CheckPoint {

	@Override
	int getContentView() {
		return R.layout.check_point1;
	}

	@Override
	Class<?> getNextLevelClass() {
		return Level56.class;
	}

	@Override
	int getCheckPointNumber() {
		return 11;
	}
}
