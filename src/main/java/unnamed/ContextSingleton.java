package unnamed;

import android.content.Context;

/**
 * Knows which full-screen ad is on screen: its title from the moment it shows (process) until it closes or fails
 * (flush).
 */
public final class ContextSingleton {

    private static ContextSingleton instance;

    private String currentTitle;

    private ContextSingleton() {
    }

    /**
     * The context is not used; there is one instance for the whole process.
     */
    public static synchronized ContextSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new ContextSingleton();
        }
        return instance;
    }

    public synchronized void process(String title) {
        // A new show replaces the previous title, so only one ad is current at a time.
        currentTitle = title;
    }

    public synchronized void flush() {
        // This clears whatever is current, even if the closing ad is not the one shown last.
        currentTitle = null;
    }

    public synchronized String getCurrentTitle() {
        return currentTitle;
    }
}
