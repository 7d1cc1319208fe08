package unnamed;

/**
 * 横幅广告的加载能力（BannerContract 的一半）。
 */
public interface BannerLoadable {
}
