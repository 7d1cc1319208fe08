package unnamed;

/**
 * The ad that a preload took over from the cache, as the load controller reports it: its name, source id, score
 * (ecpm), serial and the time it was loaded.
 */
public class DeviceInfo2 {
    private String name;
    /**
     * Holds the ad's source id, under the name deviceId.
     */
    private String deviceId;
    private double score;
    private String serial;
    private long timestamp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /** The score as the price the preloaded ad brought. */
    public Double getEcpmPrice() {
        // Boxes score, so the result is never null and 0.0 when unset.
        return score;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
