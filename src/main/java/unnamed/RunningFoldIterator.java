/*
 * Lazily yields a running fold over a source iterator. It relies on the LookaheadIterator base to
 * call computeNext and to hold the initialized, hasNext and next state this method reads and
 * writes.
 */
package unnamed;

import java.util.Iterator;

/**
 * An iterator that emits the initial value and then every intermediate result of the fold.
 */
public class RunningFoldIterator<T, R> extends LookaheadIterator<R> {
    private final Iterator<? extends T> source;
    private final R initialValue;
    private final BinaryFunction<? super R, ? super T, ? extends R> accumulator;

    public RunningFoldIterator(Iterator<? extends T> source, R initialValue, BinaryFunction<? super R, ? super T, ? extends R> accumulator) {
        this.source = source;
        this.initialValue = initialValue;
        this.accumulator = accumulator;
    }

    @Override
    public void computeNext() {
        // The first step emits initialValue without consuming source, so the output has one more
        // element than the source.
        if (!initialized) {
            hasNext = true;
            next = initialValue;
        } else {
            hasNext = source.hasNext();
            if (hasNext) {
                // Folds the previously emitted value with the next source element.
                this.next = accumulator.apply(next, source.next());
            }
        }
    }
}
