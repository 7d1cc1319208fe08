/*
 * Callback taking an int, with static combinators that wrap an action which may throw and chain
 * two callbacks in order.
 */
package unnamed;

public interface IntCallback2 {
    void acceptValue(int i);

    public static class IntCallbacks {
        private IntCallbacks() {
        }

        /**
         * Any Throwable from the action, Errors included, is dropped when there is no fallback.
         */
        public static IntCallback2 ignoreErrors(final ThrowingIntConsumer<Throwable> action) {
            return withFallback(action, null);
        }

        // Runs the action; if it throws, the value goes to the fallback, when there is one.
        public static IntCallback2 withFallback(final ThrowingIntConsumer<Throwable> action, final IntCallback2 fallback) {
            return new IntCallback2() {
                @Override
                public void acceptValue(int i) {
                    // Catching Throwable also swallows Errors such as OutOfMemoryError.
                    try {
                        action.accept(i);
                    } catch (Throwable th) {
                        if (fallback != null) {
                            fallback.acceptValue(i);
                        }
                    }
                }
            };
        }

        /**
         * first runs before second; if first throws, second is skipped and the exception reaches
         * the caller.
         */
        public static IntCallback2 sequence(final IntCallback2 first, final IntCallback2 second) {
            return new IntCallback2() {
                @Override
                public void acceptValue(int i) {
                    first.acceptValue(i);
                    second.acceptValue(i);
                }
            };
        }
    }
}
