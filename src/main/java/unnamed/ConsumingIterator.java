/*
 * Wraps an iterator so that each item is passed to a consumer at the moment next returns it;
 * hasNext only delegates to the source.
 */
package unnamed;

import java.util.Iterator;

/**
 * Applies a consumer to each item subsequently returned by an iterator
 */
public class ConsumingIterator<T> extends AbstractIterator<T> {

    private final Iterator<? extends T> source;
    private final ItemConsumer<? super T> consumer;

    public ConsumingIterator(Iterator<? extends T> source, ItemConsumer<? super T> consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    public boolean hasNext() {
        // Does not call the consumer, so items never fetched through next are never consumed.
        return source.hasNext();
    }

    @Override
    public T next() {
        final T d = source.next();
        // The consumer runs before the item is returned; if it throws, the source has already
        // advanced past that item.
        consumer.accept(d);
        return d;
    }
}
