/*
 * Mutable popup settings: a show flag, a color string, a duration and a web URL, all public and
 * set by the constructor.
 */
package unnamed;

public class PopupConfig {
    public boolean show;
    public String color;
    public long duration;
    public String webUrl;

    public PopupConfig(boolean show, String color, long duration, String webUrl) {
        this.show = show;
        this.color = color;
        this.duration = duration;
        this.webUrl = webUrl;
    }
}
