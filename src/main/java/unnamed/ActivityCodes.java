/*
 * Declares shared integer code constants that other classes can reference statically.
 */
package unnamed;

public interface ActivityCodes {

    int CODE_10029 = 10_029;
    int CODE_7 = 7;
    int CODE_10030 = 10_030;
    int CODE_10 = 10;
    int CODE_5 = 5;
    int CODE_6 = 6;
}
