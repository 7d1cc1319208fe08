/*
 * A functional interface that tests an int, plus IntPredicates, a static holder that cannot be
 * instantiated. Each combinator wraps its arguments in a new anonymous IntPredicate that calls
 * them on every test, with no caching. The combinators cover negation, and, or, xor, and catching
 * adapters that turn a ThrowingIntPredicate into a plain IntPredicate with a fixed result when the
 * test throws.
 */
package unnamed;

public interface IntPredicate {
    
    boolean test(int value);
    
    class IntPredicates {
        private IntPredicates() {
        }
        
        public static IntPredicate negate(final IntPredicate predicate) {
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    return ! predicate.test(value);
                }
            };
        }
        
        // Falls back to defaultValue when the wrapped predicate throws.
        public static IntPredicate catching(final ThrowingIntPredicate<Throwable> predicate,
                                           final boolean defaultValue) {
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    try {
                        return predicate.test(value);
                    } catch (Throwable e) {
                        // Catches every Throwable, errors included, so nothing thrown by the
                        // wrapped predicate reaches the caller.
                        return defaultValue;
                    }
                }
            };
        }
        
        public static IntPredicate catchingFalse(final ThrowingIntPredicate<Throwable> predicate) {
            // Any exception or error thrown by the predicate makes the test report false.
            return catching(predicate, false);
        }
        
        public static IntPredicate and(final IntPredicate a, final IntPredicate b) {
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    // Short-circuits: b is not called when a returns false.
                    return a.test(value) && b.test(value);
                }
            };
        }
        
        public static IntPredicate xor(final IntPredicate a, final IntPredicate b) {
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    // Both predicates are always called, since xor needs both results.
                    return a.test(value) ^ b.test(value);
                }
            };
        }
        
        public static IntPredicate or(final IntPredicate a, final IntPredicate b) {
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    // Short-circuits: b is not called when a returns true.
                    return a.test(value) || b.test(value);
                }
            };
        }
    }
}
