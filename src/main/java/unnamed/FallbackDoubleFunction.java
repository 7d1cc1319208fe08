/*
 * Maps a double to a result without throwing. The Fallbacks factories wrap a
 * ThrowingDoubleFunction and turn any Throwable it raises into a fixed fallback value.
 */
package unnamed;

public interface FallbackDoubleFunction<R> {
    R apply(double value);

    public static class Fallbacks {
        private Fallbacks() {
        }

        public static <R> FallbackDoubleFunction<R> withNullFallback(final ThrowingDoubleFunction<? extends R, Throwable> source) {
            return withFallback(source, null);
        }

        public static <R> FallbackDoubleFunction<R> withFallback(final ThrowingDoubleFunction<? extends R, Throwable> source, final R fallback) {
            return new FallbackDoubleFunction<R>() {
                @Override
                public R apply(double t) {
                    // Catching Throwable covers Errors too, and a failure looks the same as a
                    // source that returned the fallback itself.
                    try {
                        return source.apply(t);
                    } catch (Throwable e) {
                        return fallback;
                    }
                }
            };
        }
    }
}
