/*
 * ValueHolder2 subclass whose constructors forward an int code and optional string unchanged to
 * the parent.
 */
package unnamed;

public class DefaultResult extends ValueHolder2 {
    public static final int DEFAULT_CODE = 0;

    public DefaultResult() {
    }

    public DefaultResult(int i) {
        super(i);
    }

    public DefaultResult(int i, String str) {
        super(i, str);
    }
}
