/*
 * Abstract policy that decides whether an UpdateInfo is allowed, and reports whether it is enabled
 * and ready.
 */
package unnamed;

public abstract class BasePolicy {
    public abstract boolean isAllowedBy(UpdateInfo updateInfo);
    public abstract boolean isEnabled();
    public abstract boolean isReady();
}
