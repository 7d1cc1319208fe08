package unnamed;

public class FilteringIterator extends FilterBase.FilterAction {
    private final Ranges.DoubleIterator delegate;
    private final ItemFilter predicate;

    public FilteringIterator(Ranges.DoubleIterator iterator, ItemFilter predicate) {
        this.delegate = iterator;
        this.predicate = predicate;
    }

    @Override
    public void advance() {
        hasPendingValue = delegate.hasNext() && predicate.accept(pendingValue = delegate.next());
    }
}
