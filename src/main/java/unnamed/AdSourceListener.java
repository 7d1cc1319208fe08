/*
 * Single factory method that turns an option string into an AdChannel.
 */
package unnamed;

/**
 * 广告渠道的生成策略：按选项创建带权重的渠道。
 */
public interface AdSourceListener {

    AdChannel createChannel(String option);
}
