/*
 * Initializes the Kuaishou SDK once its configuration is loaded. The platform name it reports is a
 * decoded tag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

/**
 * 快手广告源：按配置的应用id初始化快手SDK，由 KuaishouSourceInitializer 注册，KuaishouAdLoader 按它创建加载器。
 */
public class KuaishouAdSource extends AdLoaderBase {

    private static final String sdkTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void doLoad(Context context, AdConfig5 config) {
        // Without an app id the SDK is never initialized: an error is logged and loading stops.
        if (TextUtils.isEmpty(config.getAppId())) {
            LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Notifications are on and SDK debugging follows SdkCore.isDebugMode. The boolean result
        // is only logged, never acted on.
        boolean result = KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(config.getAppId())
                .showNotification(true)
                .debug(SdkCore.isDebugMode())
                .build());
        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
    }

    @Override
    public String getPlatformName() {
        return sdkTag;
    }
}
