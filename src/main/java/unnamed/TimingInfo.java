package unnamed;

/**
 * 与时间有关的信息
 */
public class TimingInfo {

    /**
     * 时长
     */
    public long duration;
    /**
     * 是否成功
     */
    public boolean success;
}
