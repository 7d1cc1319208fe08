/*
 * Static switches that code in this package writes and others read through getters. switchLevel
 * selects at most one of four levels, and isEnabled is true when any level above zero or the
 * override is set.
 */
package unnamed;

/**
 * 瀑布流的实验开关：一级至四级策略与覆盖开关、价格阈值。未下发时全部关闭，走默认瀑布流。
 */
public final class AdSwitchConfig {

    /**
     * Package-private so code in this package assigns it, and volatile so those writes reach
     * reader threads. 0 means off; for example, 3 makes isEnabled and isTertiarySwitch true and
     * the other level checks false.
     */
    static volatile int switchLevel;

    static volatile boolean overrideSwitch;

    /**
     * Boxed Double, so null means no threshold was set and callers must null-check before
     * unboxing; the same holds for ecpmThreshold.
     */
    static volatile Double threshold;

    static volatile Double ecpmThreshold;

    private AdSwitchConfig() {
    }

    public static boolean isEnabled() {
        return switchLevel > 0 || overrideSwitch;
    }

    public static boolean isPrimarySwitch() {
        return switchLevel == 1;
    }

    public static boolean isSecondarySwitch() {
        return switchLevel == 2;
    }

    public static boolean isTertiarySwitch() {
        return switchLevel == 3;
    }

    public static boolean isQuaternarySwitch() {
        return switchLevel == 4;
    }

    public static boolean isPrimarySwitchOn() {
        return isPrimarySwitch();
    }

    public static boolean isSecondarySwitchOn() {
        return isSecondarySwitch();
    }

    public static boolean isTertiarySwitchOn() {
        return isTertiarySwitch();
    }

    public static boolean isOverrideSwitchOn() {
        return overrideSwitch;
    }

    public static Double getThreshold() {
        return threshold;
    }

    public static Double getEcpmThreshold() {
        return ecpmThreshold;
    }
}
