package unnamed;

import java.util.Iterator;

/**
 * Iterator that performs a flat-map transformation.
 */
public class FlatMapIterator2<T> extends AbstractLazyIterator.LookaheadIterator {
    private final Iterator<? extends T> sourceIterator;
    private final ValueFunction<? super T, ? extends ElementStream> mapper;
    private Ranges.ElementIterator currentInner;

    public FlatMapIterator2(Iterator<? extends T> sourceIterator, ValueFunction<? super T, ? extends ElementStream> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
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
            ElementStream innerStream = mapper.apply(next);
            if (innerStream != null) {
                currentInner = innerStream.iterator();
            }
            if (currentInner != null && currentInner.hasNext()) {
                break;
            }
        }
        if (currentInner == null || !currentInner.hasNext()) {
            hasNextValue = false;
        } else {
            nextValue = currentInner.next();
            hasNextValue = true;
        }
    }
}
