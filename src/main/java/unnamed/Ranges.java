/*
 * Groups three abstract iterators over int, long and double. Each next() boxes the value its
 * primitive method returns, so callers that use nextInt, nextLong or nextDouble avoid boxing.
 * Subclasses supply hasNext and the primitive method, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

/**
 * 基本类型迭代器：避免装箱的 int / long / double 迭代
 */
public final class Ranges {

    private Ranges() {
    }

    public abstract static class IntIterator implements Iterator<Integer> {

        public abstract int nextInt();

        @Override
        public Integer next() {
            return nextInt();
        }

        @Override
        public void remove() {
            // These iterators are read-only; no element can be removed through them.
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class LongIterator implements Iterator<Long> {

        public abstract long nextLong();

        @Override
        public Long next() {
            return nextLong();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class DoubleIterator implements Iterator<Double> {

        public abstract double nextDouble();

        @Override
        public Double next() {
            return nextDouble();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
