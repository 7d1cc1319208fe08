/*
 * Four public constants, each the empty string, for code that refers to them by name.
 */
package unnamed;

/**
 * 这个类专门保存空字符串
 */
public class EmptyConstants {

    public static final String EMPTY_1 = "";
    public static final String EMPTY_2 = "";
    public static final String EMPTY_3 = "";
    public static final String EMPTY_4 = "";

}
