package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The tags of the ad slots that have been created (one per slot kind).
 */
public final class AdTagRegistry {
    /**
     * Copy-on-write set: adding a tag twice has no effect, and reads need no lock.
     */
    public static final Set<String> TAGS = new CopyOnWriteArraySet<>();

    private AdTagRegistry() {
    }

    public static void register(String tag) {
        TAGS.add(tag);
    }
}
