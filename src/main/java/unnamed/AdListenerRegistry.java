/*
 * Contract for registering and unregistering BooleanCallback listeners.
 */
package unnamed;

public interface AdListenerRegistry {
    void addListener(BooleanCallback listener);

    void removeListener(BooleanCallback listener);
}
