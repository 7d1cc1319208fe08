/*
 * Declares one entry point that opens content in an Activity from ad and content configuration.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 用于开启内容的接口
 */

public interface ContentStarter {
    void start(Activity activity, AdConfig adConfig, ContentConfig contentConfig);
}
