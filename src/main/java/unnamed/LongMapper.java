/*
 * Maps an indexed long to another long. Adapters.fromLongProvider wraps a LongProvider, rejects
 * null when the wrapper is built, and ignores the index when applying.
 */
package unnamed;

public interface LongMapper {
    long apply(int index, long value);

    class Adapters {
        private Adapters() {}

        public static LongMapper fromLongProvider(final LongProvider longProvider) {
            ObjectsUtil.checkNotNull(longProvider);
            return new LongMapper() {
                @Override
                public long apply(int index, long value) {
                    return longProvider.provide(value);
                }
            };
        }
    }
}
