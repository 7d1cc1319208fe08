/*
 * Wraps an int status code, meant as idle, loading or failed, plus an optional extra object,
 * passed to ValueHolder2.
 */
package unnamed;

/**
 * 状态
 */
public class Status extends ValueHolder2<Object>{

    /**
     * 空闲
     */
    public static final int STATUS_IDLE = 0;
    /**
     * 正在加载
     */
    public static final int STATUS_LOADING = 1;
    /**
     * 加载失败
     */
    public static final int STATUS_FAILED = 2;

    public Status(int value) {
        super(value);
    }

    public Status(int value, Object extra) {
        super(value, extra);
    }

}
