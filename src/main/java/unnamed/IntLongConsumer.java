/*
 * Consumes a count together with a size, with helpers that either pass one pair to two consumers
 * in turn or split it into separate count and size callbacks.
 */
package unnamed;

public interface IntLongConsumer {

    void accept(int num, long size);

    class IntLongConsumers {
        private IntLongConsumers() {
        }

        public static IntLongConsumer andThen(final IntLongConsumer first, final IntLongConsumer second) {
            return new IntLongConsumer() {
                @Override
                public void accept(int num, long size) {
                    // first always runs before second; if first throws, second is not called.
                    first.accept(num, size);
                    second.accept(num, size);
                }
            };
        }

        public static IntLongConsumer of(final IntCallback2 onNumChange, final LongConsumer onSizeChange) {
            return new IntLongConsumer() {
                @Override
                public void accept(int num, long size) {
                    // Either callback may be null and is then skipped, so of(null, null) gives a
                    // consumer that does nothing.
                    if (onNumChange != null) {
                        onNumChange.acceptValue(num);
                    }
                    if (onSizeChange != null) {
                        onSizeChange.accept(size);
                    }
                }
            };
        }
    }
}
