/*
 * Subclasses implement traversal only, and a remove call on any of them throws instead of changing
 * the source.
 */
package unnamed;

import java.util.Iterator;

/**
 * 只读迭代器基类：子类给出 hasNext / next，不支持 remove。
 */
public abstract class AbstractIterator<T> implements Iterator<T> {

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
