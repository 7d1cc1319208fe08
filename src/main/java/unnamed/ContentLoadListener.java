package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 内容加载监听器.
 */
public interface ContentLoadListener extends BaseListener {

    /**
     * 加载完成.
     * @param provider Fragment提供者
     */
    void onLoaded(@NonNull FragmentProvider2 provider, @Nullable List<String> errors);
}
