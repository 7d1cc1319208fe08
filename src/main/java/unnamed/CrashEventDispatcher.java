package unnamed;

import com.apm.insight.entity.Header;

/**
 * Hands an assembled crash report with its header to the crash SDK's listeners (com.apm.insight stand-in: kept there,
 * no upload).
 */
public final class CrashEventDispatcher {

    private CrashEventDispatcher() {
    }

    public static void dispatch(CrashEvent event, Header header, Object source) {
        // Only the header is attached. An earlier header is replaced, and the source is not used.
        event.setHeader(header);
    }
}
