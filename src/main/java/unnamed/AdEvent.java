package unnamed;

/**
 * 交给 {@link AdEventHandler} 处理的广告事件。
 */
public class AdEvent {
}
