package unnamed;

/** Gives the next int of an endless sequence (CountingIterator). */
public interface CountProvider {
    int getNext();
}
