/*
 * Holds a reference text plus min and max floats fixed at construction; matches also accepts the
 * text minus one trailing carriage return. Example: text "Yes\r" matches "yes", but text "Yes"
 * does not match "yes\r".
 */
package unnamed;

/**
 * 文字匹配器
 */
public class TextMatcher {

    public final float maxValue;
    public final float minValue;
    private final String text;
    private static final String CARRIAGE_RETURN = "\r";

    public TextMatcher(String text, float minValue, float maxValue) {
        this.text = text;
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    /**
     * 判断文字内容相等（忽略大小写，末尾的回车不计）
     *
     * @param value 待比较的文字
     * @return boolean
     */
    public boolean matches(String value) {
        // A null value gives false here, and the reference text must not be null.
        if (text.equalsIgnoreCase(value)) {
            return true;
        }
        if (text.endsWith(CARRIAGE_RETURN)) {
            String str = text.substring(0, text.length() - 1);
            return str.equalsIgnoreCase(value);
        }
        return false;
    }

}
