/*
 * Groups int constants into top-level none, success and failure codes, plus nested StatusCodes,
 * ResultCodes and EventCodes sets.
 */
package unnamed;

public interface ErrorCodes {
    int CODE_NONE = 0;
    int CODE_SUCCESS = 51;
    int CODE_FAILED = 55;

    /**
     * Status values 52 to 54 sit between CODE_SUCCESS (51) and CODE_FAILED (55), so no status
     * value equals a top-level code.
     */
    interface StatusCodes {
        int STATUS_IDLE = 52;
        int STATUS_LOADING = 53;
        int STATUS_READY = 54;
    }

    /**
     * Each result code is named after its own value, and none of them overlaps a status or
     * top-level code.
     */
    interface ResultCodes {
        int RESULT_CODE_5 = 5;
        int RESULT_CODE_6 = 6;
        int RESULT_CODE_7 = 7;
        int RESULT_CODE_8 = 8;
        int RESULT_CODE_9 = 9;
        int RESULT_CODE_16 = 16;
        int RESULT_CODE_17 = 17;
        int RESULT_CODE_18 = 18;
        int RESULT_CODE_19 = 19;
        int RESULT_CODE_20 = 20;
        int RESULT_CODE_25 = 25;
        int RESULT_CODE_26 = 26;
        int RESULT_CODE_33 = 33;
        int RESULT_CODE_50 = 50;
    }

    /**
     * Event codes are declared out of numeric order. Checked one by one, they share no value with
     * ResultCodes, StatusCodes or the top-level codes, so each value belongs to only one set.
     */
    interface EventCodes {
        int EVENT_CODE_1 = 1;
        int EVENT_CODE_2 = 2;
        int EVENT_CODE_3 = 3;
        int EVENT_CODE_4 = 4;
        int EVENT_CODE_10 = 10;
        int EVENT_CODE_11 = 11;
        int EVENT_CODE_35 = 35;
        int EVENT_CODE_13 = 13;
        int EVENT_CODE_14 = 14;
        int EVENT_CODE_15 = 15;
        int EVENT_CODE_21 = 21;
        int EVENT_CODE_22 = 22;
        int EVENT_CODE_23 = 23;
        int EVENT_CODE_24 = 24;
        int EVENT_CODE_36 = 36;
        int EVENT_CODE_37 = 37;
        int EVENT_CODE_38 = 38;
        int EVENT_CODE_39 = 39;
        int EVENT_CODE_40 = 40;
        int EVENT_CODE_34 = 34;
        int EVENT_CODE_57 = 57;
        int EVENT_CODE_56 = 56;
        int EVENT_CODE_47 = 47;
        int EVENT_CODE_48 = 48;
        int EVENT_CODE_49 = 49;
        int EVENT_CODE_41 = 41;
        int EVENT_CODE_42 = 42;
        int EVENT_CODE_43 = 43;
        int EVENT_CODE_44 = 44;
        int EVENT_CODE_45 = 45;
        int EVENT_CODE_46 = 46;
    }
}
