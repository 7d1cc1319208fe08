package unnamed;

/**
 * 激励视频发奖时交给监听器的展示信息。
 */
public class AdShowInfo {
}
