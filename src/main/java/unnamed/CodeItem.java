/*
 * ValueHolder2 specialised to a PayloadData payload, with constructors that take no arguments, a
 * code only, or a code plus data.
 */
package unnamed;

public class CodeItem extends ValueHolder2<PayloadData> {

    public static final int CODE_NONE = 0;

    public CodeItem() {
        super();
    }

    public CodeItem(int code) {
        super(code);
    }

    public CodeItem(int code, PayloadData data) {
        super(code, data);
    }
}
