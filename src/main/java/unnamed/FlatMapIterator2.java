/*
 * Maps each source element to an ItemStream and emits the ints of each stream's iterator in turn,
 * skipping empty or null streams. Results go through the inherited lookahead fields nextValue and
 * hasNextValue.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator that performs a flat-map transformation.
 */
public class FlatMapIterator2<T> extends FilterBase.LookaheadIterator {
    private final Iterator<? extends T> sourceIterator;
    private final ValueFunction<? super T, ? extends ItemStream> mapper;
    private Ranges.IntIterator currentInner;

    public FlatMapIterator2(Iterator<? extends T> sourceIterator, ValueFunction<? super T, ? extends ItemStream> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        // Drains the current inner iterator before touching the source again.
        if (currentInner != null && currentInner.hasNext()) {
            nextValue = currentInner.next();
            hasNextValue = true;
            return;
        }
        while (sourceIterator.hasNext()) {
            if (currentInner != null && currentInner.hasNext()) {
                break;
            }
            T next = sourceIterator.next();
            ItemStream innerStream = mapper.apply(next);
            // A null stream leaves the previous, already exhausted inner iterator in place, so the
            // loop simply moves on.
            if (innerStream != null) {
                currentInner = innerStream.iterator();
            }
            if (currentInner != null && currentInner.hasNext()) {
                break;
            }
        }
        // Reached when the source ran out with no inner value left, for example when every
        // remaining element mapped to an empty stream.
        if (currentInner == null || !currentInner.hasNext()) {
            hasNextValue = false;
        } else {
            nextValue = currentInner.next();
            hasNextValue = true;
        }
    }
}
