package unnamed;

/**
 * 横幅广告的渲染能力（BannerContract 的一半）。
 */
public interface BannerRenderable {
}
