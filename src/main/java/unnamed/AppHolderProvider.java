package unnamed;

/**
 * Base of the event reporters that AdSdkProvider hands out.
 */
public abstract class AppHolderProvider implements EventReporter2 {
}
