/*
 * Holds a keyed value with a label, a count and an expiry time in epoch milliseconds; the value
 * counts as valid only while that time is still ahead of the clock.
 */
package unnamed;

public class ExpiringValue {
    public String key;
    public long expireTime;
    public String label;
    public int count;

    public ExpiringValue(String str) {
        this.key = str;
    }

    /**
     * Setting the time to 0 makes isValid false from then on. A new instance starts in this state
     * until setExpireTime is called.
     */
    public void expire() {
        this.expireTime = 0;
    }

    public void setExpireTime(long j) {
        this.expireTime = j;
    }

    public boolean isValid() {
        return this.expireTime > System.currentTimeMillis();
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setCount(int i) {
        this.count = i;
    }
}
