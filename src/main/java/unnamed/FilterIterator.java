/*
 * Wraps a long iterator and yields its elements until the filter first rejects one, after which
 * iteration stops for good.
 */
package unnamed;

public class FilterIterator extends FilterBase.BaseIterator {
    private final ValueMatcher filter;
    private final Ranges.LongIterator source;

    public FilterIterator(final Ranges.LongIterator source, final ValueMatcher filter) {
        this.source = source;
        this.filter = filter;
    }

    // Iteration ends at the first element the filter rejects.
    @Override
    public void computeNext() {
        // The rejected element is still taken from source and left in recycleRow.
        hasNextElement = source.hasNext() && this.filter.matches(recycleRow = source.next());
    }
}
