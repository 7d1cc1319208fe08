/*
 * Buffers one element ahead: the first hasNext runs computeNext once, and each next returns the
 * buffered element, then calls computeNext for the following one.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 预读迭代器：子类在 computeNext 中算出下一个元素并设置 hasNext
 */
public abstract class LookaheadIterator<T> implements Iterator<T> {
    protected T next;
    protected boolean hasNext;
    protected boolean initialized;

    /**
     * Must set next to the coming element and hasNext to whether one exists.
     */
    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        if (!initialized) {
            computeNext();
            initialized = true;
        }
        return hasNext;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        T result = next;
        computeNext();
        if (!hasNext) {
            next = null;
        }
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
