package unnamed;

/**
 * 结果回调
 */
public interface ResultCallback6 {

    /**
     * 回调
     *
     * @param result 广告配置
     */
    void onResult(AdConfig4 result);
}
