/*
 * A wrapper over another int iterator that counts how many elements have been taken, so a caller
 * can pair each element with its position.
 */
package unnamed;

/**
 * 带下标的 int 迭代器：nextFirst 给出下一个元素的下标，next 给出元素本身。
 */
public final class IntPairIterators {

    private IntPairIterators() {
    }

    public static class IntPairIterator extends Ranges.IntIterator {
        private final Ranges.IntIterator iterator;
        private int index;

        public IntPairIterator(Ranges.IntIterator iterator) {
            this.iterator = iterator;
        }

        /**
         * Call this before nextInt. It equals the number of elements consumed so far: 0 before the
         * first element, 2 before the third.
         */
        public int nextFirst() {
            return index;
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public int nextInt() {
            int result = iterator.nextInt();
            index++;
            return result;
        }
    }
}
