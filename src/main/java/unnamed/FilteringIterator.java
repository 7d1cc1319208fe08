/*
 * Adapts a double iterator into a filter step that stages at most one value per call.
 */
package unnamed;

public class FilteringIterator extends FilterBase.FilterAction {
    private final Ranges.DoubleIterator delegate;
    private final DoublePredicate predicate;

    public FilteringIterator(Ranges.DoubleIterator iterator, DoublePredicate predicate) {
        this.delegate = iterator;
        this.predicate = predicate;
    }

    @Override
    public void advance() {
        // When the delegate is exhausted, next() is skipped and the flag is false; otherwise the
        // value is stored in pendingValue even when rejected.
        hasPendingValue = delegate.hasNext() && predicate.test(pendingValue = delegate.next());
    }
}
