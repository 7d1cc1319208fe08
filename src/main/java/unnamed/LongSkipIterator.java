/*
 * Yields every skip-th value of the delegate, starting with its first. For example, skip 3 over
 * 1..7 yields 1, 4, 7, and a skip of 1 or less yields every value.
 */
package unnamed;

public class LongSkipIterator extends Ranges.LongIterator {

    private final Ranges.LongIterator delegate;

    private final int skip;

    public LongSkipIterator(Ranges.LongIterator delegate, int skip) {
        this.delegate = delegate;
        this.skip = skip;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public long nextLong() {
        long result = delegate.nextLong();
        for (int i = 1; i < skip && delegate.hasNext(); i++) {
            delegate.nextLong();
        }
        return result;
    }
}
