/*
 * Marker subtype of EventObserver that adds no methods, giving listeners a distinct type.
 */
package unnamed;

public interface TrackableListener extends EventObserver {
}
