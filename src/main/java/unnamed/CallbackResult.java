package unnamed;

/**
 * An action handed to the main business service: the link (a route or a web address) it opens.
 */
public class CallbackResult {
    public String link;
}
