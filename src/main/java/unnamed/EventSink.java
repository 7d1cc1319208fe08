package unnamed;

/**
 * Adds a dispatch method taking any object to AdEventListener.
 */
public interface EventSink extends AdEventListener {
    void dispatch(Object T);
}
