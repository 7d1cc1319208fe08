/*
 * Splits a source iterator into lists of consecutive elements whose keys, computed by the key
 * function, are equal. One source element of lookahead is held in pending, with started marking it
 * as held, so the element that ends one run opens the next list. Equal keys separated by another
 * key stay apart: elements keyed a, a, b, a give three lists of sizes 2, 1 and 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupingIterator<T, K> extends AbstractIterator<List<T>> {
    private boolean started;
    private T pending;

    private final Iterator<? extends T> source;
    private final ValueFunction<? super T, ? extends K> keyFunction;

    public GroupingIterator(Iterator<? extends T> source,
                            ValueFunction<? super T, ? extends K> keyFunction) {
        this.source = source;
        this.keyFunction = keyFunction;
    }

    private T takePending() {
        T result = fetchCurrent();
        started = false;
        return result;
    }

    // Peeks the next source element, keeping it until takePending() consumes it
    private T fetchCurrent() {
        if (!started) {
            pending = source.next();
            started = true;
        }
        return pending;
    }

    @Override
    public boolean hasNext() {
        // Still true after the source runs dry while a lookahead element is held, because that
        // element has not been returned yet.
        return (started || source.hasNext());
    }

    @Override
    public List<T> next() {
        // The run's first key has equals called on it, so the key function must not return null
        // for the element that opens a group.
        K key = keyFunction.apply(fetchCurrent());
        List<T> list = new ArrayList<>();

        do {
            T next = takePending();
            list.add(next);
        } while (source.hasNext() && key.equals(keyFunction.apply(fetchCurrent())));

        return list;
    }
}
