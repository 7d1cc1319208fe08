/*
 * Three abstract iterators, for int, long and double, share one look-ahead protocol. A subclass's
 * computeNext or advance stores the next element and sets whether there is one, and hasNext runs
 * it once on first use. Each next call hands back the stored element and immediately computes the
 * one after it.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * 预读的基本类型迭代器：子类算出下一个元素并设置是否还有下一个；首次 hasNext 时才开始计算。
 */
public final class FilterBase {

    private FilterBase() {
    }

    public abstract static class LookaheadIterator extends Ranges.IntIterator {
        protected int nextValue;
        protected boolean hasNextValue;
        protected boolean negate;

        protected abstract void computeNext();

        @Override
        public boolean hasNext() {
            // negate serves as the started flag here; without it each hasNext would compute again
            // and skip an element.
            if (!negate) {
                computeNext();
                negate = true;
            }
            return hasNextValue;
        }

        @Override
        public int nextInt() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            int result = nextValue;
            // Computing right after taking the result keeps the stored element one step ahead. For
            // example, with a subclass yielding 4 then stopping, the first hasNext stores 4,
            // nextInt returns 4, and the subclass's computeNext then sets the flag false, so
            // hasNext answers false.
            computeNext();
            return result;
        }
    }

    public abstract static class BaseIterator extends Ranges.LongIterator {
        protected long recycleRow;
        protected boolean hasNextElement;
        protected boolean started;

        protected abstract void computeNext();

        @Override
        public boolean hasNext() {
            if (!started) {
                computeNext();
                started = true;
            }
            return hasNextElement;
        }

        @Override
        public long nextLong() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            long result = recycleRow;
            computeNext();
            return result;
        }
    }

    public abstract static class FilterAction extends Ranges.DoubleIterator {
        protected double pendingValue;
        protected boolean hasPendingValue;
        protected boolean started;

        protected abstract void advance();

        @Override
        public boolean hasNext() {
            if (!started) {
                advance();
                started = true;
            }
            return hasPendingValue;
        }

        @Override
        public double nextDouble() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            double result = pendingValue;
            advance();
            return result;
        }
    }
}
