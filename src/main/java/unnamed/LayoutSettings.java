/*
 * Holds mutable layout values set through plain setters; only depth is also public.
 */
package unnamed;

public class LayoutSettings {

    private int count;
    private int level;
    /**
     * label starts non-null, while title stays null until setTitle is called.
     */
    private String label = "";
    private String title;
    private int width;
    private int height;
    public int depth;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }
}
