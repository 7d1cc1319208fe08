/*
 * Wraps an int iterator and lazily discards its first skipCount values the first time hasNext is
 * called.
 */
package unnamed;

public class SkippingIterator extends Ranges.IntIterator {
    private final Ranges.IntIterator delegate;
    private final long skipCount;
    private long position;

    public SkippingIterator(Ranges.IntIterator iterator, long skipCount) {
        this.delegate = iterator;
        this.skipCount = skipCount;
        this.position = 0;
    }

    @Override
    public boolean hasNext() {
        // position keeps its count between calls, so skipping happens only once. Calling nextInt
        // before hasNext returns unskipped values. A negative skipCount never equals position, so
        // the loop drains the delegate.
        while (delegate.hasNext() && position != skipCount) {
            delegate.nextInt();
            position++;
        }
        return delegate.hasNext();
    }

    @Override
    public int nextInt() {
        return delegate.nextInt();
    }
}
