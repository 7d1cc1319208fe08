package unnamed;

/**
 * 广告事件处理器接口
 * 处理广告相关事件
 */
public interface AdEventHandler extends AdListenerBase {
    /**
     * 处理广告事件
     *
     * @param adEvent 广告事件
     */
    void handleEvent(AdEvent adEvent);
}
