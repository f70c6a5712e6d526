/*
 * Checkpoint 6: returns the check_point1 layout id and Level31 as next level class.
 */
package com.pelronia.examenujibodo;

public class CheckPoint6 extends CheckPoint {

	@Override
	int getContentView() {
		return R.layout.check_point1;
	}

	@Override
	Class<?> getNextLevelClass() {
		return Level31.class;
	}

	@Override
	int getCheckPointNumber() {
		return 6;
	}
}
