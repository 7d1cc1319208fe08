/*
 * Maps an int and a double to a result; Factory.of adapts a one-argument DoubleMapper by ignoring
 * the int.
 */
package unnamed;

public interface IntDoubleMapper<R> {
    R apply(int i, double value);

    class Factory {
        private Factory() {}

        /**
         * The null check fails when the adapter is created rather than on its first apply.
         */
        public static <R> IntDoubleMapper<R> of(final DoubleMapper<? extends R> function) {
            ObjectsUtil.requireNonNull(function);
            return new IntDoubleMapper<R>() {
                @Override
                public R apply(int unused, double value) {
                    return function.apply(value);
                }
            };
        }
    }
}
