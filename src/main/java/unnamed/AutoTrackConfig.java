package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * What the analytics page tracking covers: fragments too or not, and the activities it leaves out.
 */
public class AutoTrackConfig {
    public boolean fragmentTrackingEnabled;
    /**
     * Starts empty, so by default no activity is left out.
     */
    public Set<String> excludedActivities = new HashSet<>();
}
