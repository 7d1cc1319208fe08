/*
 * Holds three integer result codes as shared compile-time constants.
 */
package unnamed;

public interface AdCodeConstants {

    int CODE_NO_FILL = 10103;
    int CODE_TIMEOUT = 10102;
    int CODE_LOAD_FAIL = 10129;
}
