package unnamed;

import java.util.Set;

/**
 * The app's small settings (SettingsStore): the first-launch flag, a kept set of values, a saved time and text.
 */
public interface Settings2 {

    boolean isFirstLaunch();

    int removeAllAndCount(Set<String> collection);

    String getString();

    void addToSet(String value);

    void saveSet(Set<String> set);

    void saveCurrentTime();

    boolean containsInSet(String value);

    void putBoolean(boolean value);
}
