/*
 * Action subtype that names seven integer type codes, 1 through 7. Its constructors pass no type,
 * a type, or a type and value to BaseAction.
 */
package unnamed;

public class IntTypes extends BaseAction {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;

    public IntTypes() {
    }

    public IntTypes(int type) {
        super(type);
    }

    public IntTypes(int type, Object value) {
        super(type, value);
    }

}
