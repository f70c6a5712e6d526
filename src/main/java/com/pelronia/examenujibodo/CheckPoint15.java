/*
 * Checkpoint 15: returns the check_point1 layout id and Level76 as next level class.
 */
package com.pelronia.examenujibodo;

public class CheckPoint15 extends CheckPoint {

	@Override
	int getContentView() {
		return R.layout.check_point1;
	}

	@Override
	Class<?> getNextLevelClass() {
		return Level76.class;
	}

	@Override
	int getCheckPointNumber() {
		return 15;
	}
}
