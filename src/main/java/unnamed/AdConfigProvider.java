/*
 * Eagerly created singleton whose two getters return plain fields; nothing in the class assigns
 * them after construction, so callers always get the initial values.
 */
package unnamed;

/**
 * 广告展示的超时配置：未下发时不限制加载上限，展示超时关闭（-1）。
 */
public class AdConfigProvider {

    private static final AdConfigProvider INSTANCE = new AdConfigProvider();

    private int maxTimeoutMillis = Integer.MAX_VALUE;

    private int showTimeoutSeconds = -1;

    public static AdConfigProvider getInstance() {
        return INSTANCE;
    }

    public int getMaxTimeoutMillis() {
        return maxTimeoutMillis;
    }

    public int getShowTimeoutSeconds() {
        return showTimeoutSeconds;
    }
}
