package unnamed;

/** A sequence of doubles, as FlatteningIterator walks it. */
public interface MappedIterable {
    /**
     * FlatteningIterator drains the iterator this returns for this sequence.
     */
    Ranges.DoubleIterator iterator();
}
