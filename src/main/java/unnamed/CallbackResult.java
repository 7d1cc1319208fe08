package unnamed;

/**
 * An action handed to the main business service: the link (a web address) or the route path it opens.
 */
public class CallbackResult {
    public String link;
    public String path;
}
