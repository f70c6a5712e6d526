/*
 * Checkpoint 10: returns the check_point1 layout id and Level51 as next level class.
 */
package com.pelronia.examenujibodo;

public class CheckPoint10 extends CheckPoint {

	@Override
	int getContentView() {
		return R.layout.check_point1;
	}

	@Override
	Class<?> getNextLevelClass() {
		return Level51.class;
	}

	@Override
	int getCheckPointNumber() {
		return 10;
	}
}
