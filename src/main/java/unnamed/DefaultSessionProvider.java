/*
 * Session provider for when there is no session: a fixed blank id, and
 * ConfigConstants.noValueSentinel as the time.
 */
package unnamed;

public class DefaultSessionProvider implements SessionProvider {
    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public long getSessionTime() {
        return ConfigConstants.noValueSentinel;
    }
}
