package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;

/**
 * Base of the crash collectors (custom Java, native, launch): their crash type, context, settings and callback. A
 * report is assembled in steps; each collector adds its header facts in its step, the base leaves the event as it is.
 */
public abstract class CrashCollectorBase {
    public final CrashType crashType;
    public final Context context;
    public final CrashConfig config;
    public final CrashCallback callback;

    public CrashCollectorBase(CrashType crashType, Context context, CrashConfig config, CrashCallback callback) {
        this.crashType = crashType;
        this.context = context;
        this.config = config;
        this.callback = callback;
    }

    /**
     * The base returns the event unchanged. Collectors override this to add their own facts.
     */
    public CrashEvent enrichEvent(CrashEvent event) {
        return event;
    }

    public CrashEvent assemble(int step, CrashEvent event) {
        return event;
    }

    public CrashEvent processEvent(int step, CrashEvent event) {
        return event;
    }

    public void fillExtraInfo(CrashEvent event) {
    }

    public boolean needsExtraInfo() {
        // By default every collector asks for extra and thread info unless it overrides these.
        return true;
    }

    public boolean needsThreadInfo() {
        return true;
    }

    public int getCrashCount() {
        return 0;
    }
}
