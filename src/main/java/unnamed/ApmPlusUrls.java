package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Where the APM monitor sends its reports. The app keeps its reports on the device (no network for the monitor), so
 * there are none by default; a configuration may give some (ApmPlusConfig).
 */
public final class ApmPlusUrls {
    /**
     * Both lists are empty and immutable: adding to them throws, so a configuration supplies lists
     * of its own.
     */
    public static final List<String> DEFAULT_API_URLS = Collections.emptyList();
    public static final List<String> DEFAULT_FALLBACK_URLS = Collections.emptyList();

    private ApmPlusUrls() {
    }
}
