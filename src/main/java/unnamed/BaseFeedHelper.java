package unnamed;

/** Base of the feed helper singletons (CommonHelper). */
public class BaseFeedHelper {
}
