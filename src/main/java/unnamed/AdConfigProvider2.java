package unnamed;

/**
 * 广告配置提供者
 */
public interface AdConfigProvider2 {

    /**
     * 根据广告位ID获取广告配置
     *
     * @param adPositionId 广告位ID
     * @return 广告配置
     */
    AdChannel getAdConfig(String adPositionId);

    /**
     * 根据广告位ID获取广告加载上限
     *
     * @param adPositionId 广告位ID
     * @return 广告加载上限
     */
    int getAdLimit(String adPositionId);
}
