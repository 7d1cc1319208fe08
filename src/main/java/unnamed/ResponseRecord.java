/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for every field, so the
 * record is mutable and compared by value. A few hand-written accessors alias fields: getCode
 * reads version, applyStatusCode writes it, and getTargetId returns label.
 */
package unnamed;

import lombok.Data;

/**
 * 一个广告位一轮请求的状态记录（{@link AdLoadController} 维护，由 {@link ReportSender} 上报）：
 * 广告位与策略信息、会话标识、结果码、耗时、命中的层级与价格。
 */
@Data
public class ResponseRecord {
    /** 广告位 */
    private String region;
    /** 本轮会话的唯一标识 */
    private String content;
    /** 本轮请求的标识（会话 id） */
    private String url;
    /** 请求的 key（统计记录的键） */
    private String label;
    /** 结果码：200 成功，其余为失败码（500 需重试） */
    private int version;
    /** 0 未走策略，1 自动策略，2 重置后 */
    private int statusCode;
    private String key;
    private boolean open;
    private int level;
    private int severity;
    private int limit;
    private int offset;
    private int attempts;
    private int priority;
    private int count;
    private int index;
    private long timeout;
    private double weight;
    private double score;
    private double ratio;
    private String message;
    private String source;
    private String name;
    private String title;
    private String description;
    private String body;
    private String token;
    private String statusText;
    private String path;
    private String detail;
    private boolean enabled;
    private Boolean confirmed;
    private long startTime;
    private long finishTime;
    /**
     * A boxed Long, so an unset value (null) is told apart from 0.
     */
    private Long endTime;

    /** 失败时记下错误码作为结果码。 */
    public void applyStatusCode(int code) {
        this.version = code;
    }

    public int getCode() {
        return version;
    }

    /** 需要重试时要标记的统计记录的键。 */
    public String getTargetId() {
        return label;
    }

    /** 从首次结束到本次结束经过的时间。 */
    public long getOptionalDuration() {
        // Example: finishTime 5000 and endTime 3000 give 2000; a null endTime gives 0 whatever
        // finishTime holds.
        return endTime == null ? 0 : finishTime - endTime;
    }
}
