package unnamed;

/**
 * An area of a page, in pixels, that takes no touches (parsed from the page's JSON with fastjson).
 */
public class DisableTouchAreaBean {
    /**
     * Public so that fastjson can set the fields; the corner is left/top, the size is
     * width/height.
     */
    public int left;
    public int top;
    public int width;
    public int height;
}
