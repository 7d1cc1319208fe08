package unnamed;

import java.util.Iterator;

public class FlatteningIterator<T> extends FilterBase.FilterAction {

    private final Iterator<? extends T> sourceIterator;
    private final ValueFunction<? super T, ? extends MappedIterable> mapper;
    private Ranges.DoubleIterator currentIterator;

    public FlatteningIterator(
            Iterator<? extends T> source,
            ValueFunction<? super T, ? extends MappedIterable> mapper
    ) {
        this.sourceIterator = source;
        this.mapper = mapper;
    }

    @Override
    public void advance() {
        // If there's still something left in the current iterator, use it
        if (currentIterator != null && currentIterator.hasNext()) {
            pendingValue = currentIterator.next(); // assigns to 'pendingValue' field
            hasPendingValue = true;
            return;
        }

        // Find next non-empty iterator from source
        while (sourceIterator.hasNext()) {
            // If our current iterator is finished or null, fetch new one
            if (currentIterator == null || !currentIterator.hasNext()) {
                T nextElement = sourceIterator.next();
                MappedIterable iterable = mapper.apply(nextElement);
                if (iterable != null) {
                    currentIterator = iterable.iterator();
                }
            }
            // If the current (new) iterator has elements, use the first one we can
            if (currentIterator != null && currentIterator.hasNext()) {
                pendingValue = currentIterator.next();
                hasPendingValue = true;
                return;
            }
            // Otherwise, keep going to pull the next iterable from `source`.
        }
        hasPendingValue = false;
    }
}
