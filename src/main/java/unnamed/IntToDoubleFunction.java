/*
 * Maps an int to a primitive double without boxing either value.
 */
package unnamed;

public interface IntToDoubleFunction {
    double applyAsDouble(int value);
}
