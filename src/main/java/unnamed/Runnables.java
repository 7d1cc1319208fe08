/*
 * Builders that join two actions into one Runnable. The second action runs even when the first
 * fails, and the first failure is the one that propagates.
 */
package unnamed;

import java.io.Closeable;

public final class Runnables {
    private Runnables() {}


    /**
     * Runs first, then second. If first throws, second still runs with any failure of its own
     * swallowed, and first's throwable is rethrown.
     */
    public static Runnable runBoth(final Runnable first, final java.lang.Runnable second) {
        return new java.lang.Runnable() {
            @Override
            public void run() {
                try {
                    first.run();
                } catch (Throwable t1) {
                    try {
                        second.run();
                    } catch (Throwable ignore) {
                    }
                    // run cannot declare checked exceptions, so a caught throwable is rethrown as
                    // a RuntimeException or else as an Error.
                    if (t1 instanceof RuntimeException) {
                        throw (RuntimeException) t1;
                    } else {
                        throw (Error) t1;
                    }
                }
                second.run();
            }
        };
    }


    /**
     * Closes c1 and then c2. If c1 fails, c2 is still closed with its failure ignored, and c1's
     * failure propagates. If c1 succeeds, a failure from c2 propagates.
     */
    public static Runnable closeBoth(final Closeable c1, final Closeable c2) {
        return new java.lang.Runnable() {
            @Override
            public void run() {
                try {
                    c1.close();
                } catch (Throwable t1) {
                    try {
                        c2.close();
                    } catch (Throwable ignore) {
                    }
                    if (t1 instanceof RuntimeException) {
                        throw (RuntimeException) t1;
                    } else if (t1 instanceof Error) {
                        throw (Error) t1;
                    } else {
                        // Checked exceptions such as IOException from close are wrapped in a
                        // RuntimeException, because run cannot throw them directly.
                        throw new RuntimeException(t1);
                    }
                }
                try {
                    c2.close();
                } catch (Throwable t2) {
                    if (t2 instanceof RuntimeException) {
                        throw (RuntimeException) t2;
                    } else if (t2 instanceof Error) {
                        throw (Error) t2;
                    } else {
                        throw new RuntimeException(t2);
                    }
                }
            }
        };
    }

}
