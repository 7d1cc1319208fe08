package unnamed;

/**
 * Whether crash files are uploaded. There is no crash server for this app (its reports stay on the device), so the
 * upload and the remote crash commands are off.
 */
public final class FeatureSwitch {

    private FeatureSwitch() {
    }

    public static boolean isFeatureEnabled() {
        return false;
    }
}
