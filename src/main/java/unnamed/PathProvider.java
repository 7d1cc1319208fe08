package unnamed;

import android.graphics.Path;

/**
 * 路径提供者接口，继承自ShapeContent，用于提供形状路径。
 * <p>
 * 实现类必须提供具体的Path路径对象。
 * </p>
 */
public interface PathProvider extends ShapeContent {
    /**
     * 获取提供的路径
     *
     * @return 当前形状的路径
     */
    Path getPath();
}
