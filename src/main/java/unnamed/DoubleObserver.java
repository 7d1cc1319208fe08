package unnamed;

/** An action on each double of a sequence. */
public interface DoubleObserver {
    /**
     * Takes a primitive double, so no boxing happens.
     */
    void observe(double value);
}
