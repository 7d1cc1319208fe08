package unnamed;

/**
 * The app's debug switch: on only in a debug build (AppConstants.debugEnabled).
 */
public final class DebugConfig {

    private static final DebugConfig INSTANCE = new DebugConfig();

    private DebugConfig() {
    }

    public static DebugConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isDebug() {
        return AppConstants.debugEnabled;
    }

    /**
     * All these names answer the same switch, so changing isDebug changes them all.
     */
    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    /** Debug toasts of the ad loaders. */
    public boolean isToastEnabled() {
        // This is an instance method, unlike the static checks above, but it gives the same
        // answer.
        return isDebug();
    }
}
