/*
 * Mutable holder for a task's type, title, content, extra text and an int status. Status is meant
 * to take one of the three STATUS_ constants, but setStatus stores any int, and reset returns it
 * to STATUS_IDLE.
 */
package unnamed;

public class TaskInfo {

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_PAUSED = 2;

    private int type;
    private String title;
    private String content;
    private String extra;
    /**
     * The int default of 0 equals STATUS_IDLE, so a new instance starts idle.
     */
    private int status;


    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public boolean isActive() {
        // True only for STATUS_ACTIVE; STATUS_PAUSED and any unknown value count as inactive.
        return status == STATUS_ACTIVE;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void reset() {
        status = STATUS_IDLE;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
