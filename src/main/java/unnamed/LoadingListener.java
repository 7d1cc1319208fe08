package unnamed;

/**
 * 加载状态回调接口
 */
public interface LoadingListener {

    /**
     * 加载状态变化
     */
    void changeLoading(int state);

    /**
     * 错误状态变化
     */
    void changeError(int state);

}
