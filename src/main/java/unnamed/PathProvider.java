package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * 路径提供者接口，继承自Content，用于提供形状路径。
 * <p>
 * 实现类必须提供具体的Path路径对象。
 * </p>
 */
public interface PathProvider extends Content {
    /**
     * 获取提供的路径
     *
     * @return 当前形状的路径
     */
    Path getPath();
}
