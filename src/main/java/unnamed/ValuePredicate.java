/*
 * A test that maps a boolean input to a boolean result. The nested BoolPredicates class provides
 * the building blocks: identity passes the input through, not inverts one predicate, and and, or
 * and xor combine two predicates on the same input. The arguments are not checked when a
 * combinator is built, so a null predicate only fails when test runs.
 */
package unnamed;

public interface ValuePredicate {

    /**
     * 根据值的真假来定
     *
     * @param value 被解析的值
     * @return 是否满足条件
     */
    boolean test(boolean value);

    class BoolPredicates {

        private BoolPredicates() {
            // 私有构造函数，防止外部实例化
        }


        /**
         * 异或条件组合
         * <p>
         * 仅当两个条件的结果不同时返回真
         * </p>
         *
         * @param p1 第一个条件
         * @param p2 第二个条件
         * @return 布尔条件对象
         */
        public static ValuePredicate xor(final ValuePredicate p1, final ValuePredicate p2) {

            return new ValuePredicate() {
                @Override
                public boolean test(boolean value) {
                    // Both predicates always run, p1 first, unlike and and or, which can skip p2.
                    // For example, xor(identity(), not(identity())) is true for any input.
                    boolean a = p1.test(value);
                    return p2.test(value) ^ a;
                }
            };
        }

        /**
         * Base predicate for the combinators; for example, not(identity()) is true only for false.
         */
        public static ValuePredicate identity() {
            return new ValuePredicate() {
                @Override
                public boolean test(boolean value) {
                    return value;
                }
            };
        }

        /**
         * 逻辑或条件组合
         * <p>
         * 只要任一条件满足即返回真
         * </p>
         *
         * @param p1 第一个条件
         * @param p2 第二个条件
         * @return 布尔条件对象
         */
        public static ValuePredicate or(final ValuePredicate p1, final ValuePredicate p2) {

            return new ValuePredicate() {
                @Override
                public boolean test(boolean value) {
                    // p2 runs only when p1 returns false.
                    return p1.test(value) || p2.test(value);
                }
            };
        }

        /**
         * 逻辑非条件组合
         * <p>
         * 返回条件的逆结果
         * </p>
         *
         * @param p1 需要逆转的条件
         * @return 布尔条件对象
         */
        public static ValuePredicate not(final ValuePredicate p1) {

            return new ValuePredicate() {
                @Override
                public boolean test(boolean value) {
                    return !p1.test(value);
                }
            };
        }

        public static ValuePredicate and(final ValuePredicate p1, final ValuePredicate p2) {
            return new ValuePredicate() {
                @Override
                public boolean test(boolean value) {
                    // p2 runs only when p1 returns true, so any side effects in p2 may not happen.
                    return p1.test(value) && p2.test(value);
                }
            };

        }
    }
}
