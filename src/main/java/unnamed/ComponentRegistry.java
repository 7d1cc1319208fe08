/*
 * Lazily builds one instance per registered interface name. The first getComponent creates it by
 * reflection, gives it the Application if it is an ApplicationHolder, and caches it. Both methods
 * share one lock, so two threads cannot build two instances.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a service interface (by its canonical name) to its implementation class; ClassRegistry and ClassMapRegistrar
 * register them. getComponent creates the implementation once, hands it the Application and keeps it.
 */
public final class ComponentRegistry {

    private static final Map<String, Class<?>> CLASSES = new HashMap<>();
    private static final Map<String, Object> INSTANCES = new HashMap<>();

    private ComponentRegistry() {
    }

    public static synchronized void register(String name, Class<?> implementation) {
        CLASSES.put(name, implementation);
        // Dropping the kept instance makes the next getComponent build one from the newly
        // registered class.
        INSTANCES.remove(name);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getComponent(Class<T> type) {
        String name = type.getCanonicalName();
        Object instance = INSTANCES.get(name);
        if (instance == null) {
            Class<?> implementation = CLASSES.get(name);
            if (implementation == null) {
                throw new IllegalStateException("no implementation registered for " + name);
            }
            try {
                // Needs a no-argument constructor; a missing or inaccessible one ends as an
                // IllegalStateException.
                instance = implementation.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + implementation.getName(), e);
            }
            if (instance instanceof ApplicationHolder) {
                ((ApplicationHolder) instance).setApplication(AppHelper.getApplication());
            }
            INSTANCES.put(name, instance);
        }
        // The cast is unchecked, so a registered class that does not implement T fails with a
        // ClassCastException at the caller.
        return (T) instance;
    }
}
