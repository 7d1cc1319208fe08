/*
 * Wraps a source iterator and yields only the elements that pass the predicate. It finds one match
 * ahead and caches it until next consumes it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator that filters elements based on a predicate.
 */
public class FilterIterator2<T> implements Iterator<T> {
    private final Iterator<? extends T> source;
    private final ElementPredicate<? super T> predicate;
    /**
     * Holds the last candidate read from the source. It counts as a result only while hasPending
     * is true.
     */
    private T pending;
    private boolean hasPending;
    /**
     * Set once advance has run for the current position, so repeated hasNext calls do not skip
     * elements.
     */
    private boolean nextFetched;

    public FilterIterator2(Iterator<? extends T> source, ElementPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    private void advance() {
        while (source.hasNext()) {
            T candidate = source.next();
            this.pending = candidate;
            if (predicate.test(candidate)) {
                this.hasPending = true;
                return;
            }
        }
        this.hasPending = false;
    }

    @Override
    public boolean hasNext() {
        if (!nextFetched) {
            advance();
            nextFetched = true;
        }
        return hasPending;
    }

    @Override
    public T next() {
        if (!nextFetched) {
            hasPending = hasNext();
        }
        if (!hasPending) {
            throw new NoSuchElementException();
        }
        // Clearing the flag makes the following hasNext pull a fresh match. For example, source
        // 1,2,3 with an even test returns 2, then hasNext scans 3 and reports false.
        nextFetched = false;
        return pending;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
