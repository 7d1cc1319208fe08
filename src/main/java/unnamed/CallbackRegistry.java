/*
 * One shared list of crash listeners. getCallbacks returns the live list, so callers add and
 * remove through it.
 */
package unnamed;

import com.apm.insight.CrashInfoCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners told about crash files (CrashFileUploader walks them).
 */
public final class CallbackRegistry {

    private static final CallbackRegistry INSTANCE = new CallbackRegistry();

    /**
     * Copy-on-write lets one thread walk the list while another adds to it.
     */
    private final List<CrashInfoCallback> callbacks = new CopyOnWriteArrayList<>();

    private CallbackRegistry() {
    }

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    public List<CrashInfoCallback> getCallbacks() {
        return callbacks;
    }
}
