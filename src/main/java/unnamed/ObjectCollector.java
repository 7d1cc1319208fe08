/*
 * Gathers objects from arrays, collections, iterables or iterators into one growable list. Callers
 * then read back the count or copy the contents into an array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectCollector {
    /**
     * Backing list; the constructor's size is only its initial capacity, not a limit.
     */
    private final ArrayList<Object> elements;

    public ObjectCollector(int size) {
        elements = new ArrayList<>(size);
    }

    /**
     * Null is ignored. Collection is tested before Iterable because every Collection is Iterable
     * and can use the bulk add. An Iterator is consumed to its end. Anything else, including
     * primitive arrays such as int[], throws with the class name.
     */
    public void addAll(Object arr) {
        if (arr == null) {
            return;
        }
        if (arr instanceof Object[]) {
            Object[] arrs = (Object[]) arr;
            if (arrs.length > 0) {
                // Grows once for the whole array instead of resizing repeatedly during the add.
                elements.ensureCapacity(elements.size() + arrs.length);
                Collections.addAll(elements, arrs);
            }
        } else if (arr instanceof Collection) {
            elements.addAll((Collection<?>) arr);
        } else if (arr instanceof Iterable) {
            Iterable<?> it = (Iterable<?>) arr;
            for (Object object : it) {
                elements.add(object);
            }
        } else {
            if (!(arr instanceof Iterator)) {
                throw new UnsupportedOperationException("" + arr.getClass());
            }
            Iterator<?> it2 = (Iterator<?>) arr;
            while (it2.hasNext()) {
                Object next = it2.next();
                elements.add(next);
            }
        }
    }

    public Object[] toArray(Object[] arr) {
        // A large enough array is filled in place; otherwise a new array of the same runtime type
        // is returned.
        return elements.toArray(arr);
    }

    public int size() {
        return elements.size();
    }

    public void add(Object obj) {
        elements.add(obj);
    }
}
