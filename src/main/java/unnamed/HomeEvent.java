package unnamed;

/**
 * An event the main screens subscribe to (AppSubscriberIndex names them); it carries nothing.
 */
public class HomeEvent {
}
