package unnamed;

import java.lang.ref.WeakReference;

/**
 * Weak reference that can serve as a map key. Its hash is captured at construction, so it stays
 * stable after the referent is collected, and equality compares the referents.
 */
public class WeakKey<T> extends WeakReference<T> {
    public int hash;

    public WeakKey(T key) {
        super(key);
        hash = (key == null ? 0 : key.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WeakKey)) {
            return false;
        }
        WeakKey<T> weakKey = (WeakKey<T>) o;
        Object t1 = super.get();
        Object t2 = weakKey.get();
        // A cleared key equals any other cleared WeakKey, even one whose stored hash differs.
        if (t1 == null) {
            return t1 == t2;
        }
        return t1.equals(t2);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
