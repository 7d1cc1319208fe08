/*
 * Wraps a double iterator and yields every skipCount-th value, starting with the first.
 */
package unnamed;

public class SkippingDoubleIterator extends Ranges.DoubleIterator {
    private final Ranges.DoubleIterator source;
    private final int skipCount;

    public SkippingDoubleIterator(Ranges.DoubleIterator source, int skipCount) {
        this.source = source;
        this.skipCount = skipCount;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public double nextDouble() {
        double next = source.nextDouble();
        // Up to skipCount-1 values are dropped after each returned one, so 1..5 with skipCount 2
        // gives 1, 3, 5; a skipCount of 1 or less skips nothing.
        for (int i = 1; i < skipCount && source.hasNext(); i++) {
            source.nextDouble();
        }
        return next;
    }
}
