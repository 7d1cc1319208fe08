/*
 * Integer status constants; the counter compares a loader's getStatus() against STATE_6 and
 * STATE_4.
 */
package unnamed;

public interface AdStateCodes {
	int STATE_1 = 1;
	int STATE_2 = 2;
	int STATE_3 = 3;
	int STATE_4 = 4;
	int STATE_5 = 5;
	int STATE_6 = 6;
	int STATE_7 = 7;
	int STATE_8 = 8;
	int STATE_9 = 9;
	int STATE_10 = 10;
	int STATE_14 = 14;
	int STATE_17 = 17;
}
