/*
 * Exposes one getter that returns a Kotlin Function object.
 */
package unnamed;

import kotlin.Function;
import kotlin.SinceKotlin;

@SinceKotlin(version = "1.4")
public interface SourceProvider {
    /**
     * 获取广告源实例
     */
    Function<?> getSource();
}
