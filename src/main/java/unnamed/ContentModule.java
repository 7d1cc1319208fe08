/*
 * A single-method contract: implementations take the text and content configurations and load from
 * them.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容模块：按内容位配置加载资讯信息。
 */
public interface ContentModule {

    void loadInfo(Context context, TextConfig textConfig, ContentConfig contentConfig);
}
