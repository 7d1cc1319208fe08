/*
 * Fixes ValueHolder2 to String values; the three constructors pass their arguments straight to the
 * matching ValueHolder2 constructors.
 */
package unnamed;

public class TypedRequest extends ValueHolder2<String> {

    public static final int DEFAULT_TYPE = 0;

    public TypedRequest() {
        super();
    }

    public TypedRequest(int i) {
        super(i);
    }

    public TypedRequest(int i, String str) {
        super(i, str);
    }

}
