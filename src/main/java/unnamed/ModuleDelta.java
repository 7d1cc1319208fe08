package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * The CSJ content module (ModuleRegistry): its short videos and its news.
 */
public interface ModuleDelta extends SdkInfo, ContentModule {

    /**
     * Same signature as ModuleZeta.loadVideo, so callers pass the same configs to either module.
     */
    void loadVideo(Activity activity, RequestConfig requestConfig, ContentConfig contentConfig);
}
