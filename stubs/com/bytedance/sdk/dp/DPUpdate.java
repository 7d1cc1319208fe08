// Stand-in for the drama/news content SDK (DPSdk): the personal-recommendation switch, kept in memory.
package com.bytedance.sdk.dp;

public final class DPUpdate {
    private static boolean personalRec = true;

    private DPUpdate() {
    }

    public static void setPersonalRec(boolean enabled) {
        personalRec = enabled;
    }

    public static boolean getPersonRec() {
        return personalRec;
    }
}
