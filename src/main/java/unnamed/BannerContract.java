/*
 * Merges the rendering and loading contracts into one type that adds no members of its own.
 */
package unnamed;

public interface BannerContract extends BannerRenderable, BannerLoadable {
}
