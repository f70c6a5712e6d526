/*
 * Checkpoint 17: returns the check_point1 layout id and Level86 as next level class.
 */
package com.pelronia.examenujibodo;

public class CheckPoint17 extends CheckPoint {

	@Override
	int getContentView() {
		return R.layout.check_point1;
	}

	@Override
	Class<?> getNextLevelClass() {
		return Level86.class;
	}

	@Override
	int getCheckPointNumber() {
		return 17;
	}
}
