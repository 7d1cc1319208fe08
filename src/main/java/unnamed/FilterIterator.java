package unnamed;

public class FilterIterator extends FilterBase.BaseIterator {
    private final ValueMatcher filter;
    private final PrimitiveIterators.SourceIterator source;

    public FilterIterator(final PrimitiveIterators.SourceIterator source, final ValueMatcher filter) {
        this.source = source;
        this.filter = filter;
    }

    // Iteration ends at the first element the filter rejects.
    @Override
    public void computeNext() {
        hasNextElement = source.hasNext() && this.filter.matches(recycleRow = source.next());
    }
}
