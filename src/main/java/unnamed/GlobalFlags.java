/*
 * Two mutable static flags shared across the process without synchronization; both are false until
 * set.
 */
package unnamed;

public class GlobalFlags {
    public static boolean isInitialized;
    public static boolean isEnabled;
}
