package unnamed;

/**
 * An ad position's load state kept by the load controller: whether a load is running or needs a retry, whether the
 * position is shown at all, the report record of the last load, when it was loaded, and its counters.
 */
public class DataRecord {
    private boolean running;
    private boolean needRetry;
    private int retryCount;
    private boolean enabled;
    private boolean active;
    private AccountRecord payload;
    private long timestamp;
    private long sequence;
    private String label;
    private int offset;
    private int maxSize;

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setNeedRetry(boolean needRetry) {
        this.needRetry = needRetry;
        // retryCount counts each request for a retry. Clearing needRetry never lowers it.
        if (needRetry) {
            retryCount++;
        }
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public AccountRecord getPayload() {
        return payload;
    }

    /** The report record of the last load (the payload). */
    public AccountRecord getRecord() {
        // This is the same field as getPayload.
        return payload;
    }

    public void setPayload(AccountRecord payload) {
        this.payload = payload;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** Times the position was shown. */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** Times the position was clicked. */
    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
