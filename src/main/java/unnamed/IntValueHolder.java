/*
 * Integer-specialised ValueHolder2 with two type constants.
 */
package unnamed;

public class IntValueHolder extends ValueHolder2<Integer> {

    public static final int TYPE_FIRST = 2;

    public static final int TYPE_SECOND = 1;

    public IntValueHolder(int value) {
        // The int argument is autoboxed to Integer for the superclass.
        super(value);
    }
}
