/*
 * Supplier of a primitive long, with factories that shield a throwing supplier behind a fixed
 * fallback value.
 */
package unnamed;

public interface SafeLongSupplier {

    long getValue();

    class SafeLongSuppliers {
        private SafeLongSuppliers() {
        }

        /**
         * Calls the supplier on every getValue; any Throwable, Errors included, returns
         * defaultValue instead.
         */
        public static SafeLongSupplier withFallback(ThrowableSupplier<Throwable> supplier, long defaultValue) {
            return new SafeLongSupplier() {
                @Override
                public long getValue() {
                    try {
                        return supplier.get();
                    } catch (Throwable ignore) {
                        return defaultValue;
                    }
                }
            };
        }

        public static SafeLongSupplier withDefaultZero(ThrowableSupplier<Throwable> supplier) {
            return withFallback(supplier, 0L);
        }
    }
}
