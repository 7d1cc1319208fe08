/*
 * Base for fetchers that turn a string into an UpdateInfo.
 */
package unnamed;

public abstract class RemoteFetcher {
    public abstract UpdateInfo fetch(final String p0) throws Exception;
}
