package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容打开器接口
 */
public interface ContentOpener2 {
    /**
     * 打开内容
     *
     * @param activity 上下文
     * @param request  请求
     * @param config   内容配置
     */
    void open(Activity activity, RequestConfig request, ContentConfig config);
}
