package unnamed;

/**
 * 结果与错误回调接口
 */
public interface AdShowListener {
    /**
     * 结果回调
     * @param s 结果信息
     */
    void onResult(VersionInfo s);

    /**
     * 错误回调
     * @param s 错误信息
     */
    void onError(String s);
}
