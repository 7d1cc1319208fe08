package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * The Kuaishou content module (ModuleRegistry): its short videos and its shop.
 */
public interface ModuleZeta extends SdkInfo {

    /**
     * Same call as ModuleDelta.loadVideo, but this module is not a ContentModule.
     */
    void loadVideo(Activity activity, RequestConfig requestConfig, ContentConfig contentConfig);
}
