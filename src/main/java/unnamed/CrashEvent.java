package unnamed;

import com.apm.insight.entity.Header;

/**
 * A crash report being assembled: its header (app, device and crash facts).
 */
public class CrashEvent {
    private Header header;

    public Header getHeader() {
        // This is null until a header is set; the dispatcher sets it.
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }
}
