package unnamed;

/**
 * 可设置加载监听的接口
 */
public interface LoadingListener2 {
    /**
     * 设置加载监听
     */
    void setLoading(LoadingListener listener);
}
