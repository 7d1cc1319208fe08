package unnamed;

/** A closable sequence of ints, as FlatMapIterator walks it. */
public interface ItemStream {
    Ranges.IntIterator iterator();

    /**
     * Call once done walking, so the stream can release what it holds.
     */
    void close();
}
