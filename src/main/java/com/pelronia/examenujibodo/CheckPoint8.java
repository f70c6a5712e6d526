/*
 * Checkpoint 8: returns the check_point1 layout id and Level41 as next level class.
 */
package com.pelronia.examenujibodo;

public class CheckPoint8 extends CheckPoint {

	@Override
	int getContentView() {
		return R.layout.check_point1;
	}

	@Override
	Class<?> getNextLevelClass() {
		return Level41.class;
	}

	@Override
	int getCheckPointNumber() {
		return 8;
	}
}
