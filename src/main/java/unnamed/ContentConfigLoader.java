/*
 * Fetches a content configuration for a slot ID through the network controller and hands it to a
 * module chosen by two things: the kind of request object held in the shared loader field and the
 * platform string in the response. Callers chain the setters (activity, one request object, slot
 * ID) and then call load, which registers this object as both the success and the error listener.
 * A successful response goes through onResponse to dispatchConfig. A platform with no matching
 * module is recorded and sent back through onErrorResponse, so it reaches the same listener as a
 * network failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * 内容配置加载器
 */
public class ContentConfigLoader implements
        Response2.ResponseListener,
        Response2.ErrorListener {
    // Android上下文
    private final Context appContext;
    // Android 活动
    private Activity activity;
    // 当前的加载请求，用于分发配置和回调错误
    private Object loader;
    // 请求内容配置使用的ID
    private String slotId;
    // 内容网络控制器
    private final ContentNetworkController networkController;

    /**
     * The controller receives the context as given, while appContext keeps only the application
     * context; text requests later get appContext and the other kinds get the activity.
     */
    public ContentConfigLoader(Context context) {
        networkController = new ContentNetworkController(context);
        this.appContext = context.getApplicationContext();
    }

    /**
     * Passed to the modules started for AdConfig and RequestConfig requests; if it is never set,
     * those modules receive null.
     */
    public ContentConfigLoader setActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.activity = activity;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217993L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * All three request setters write the same loader field, so whichever was called last decides
     * the branch in dispatchConfig and onErrorResponse.
     */
    public ContentConfigLoader setFeedLoader(AdConfig a_loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader = a_loader;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217993L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Replaces any AdConfig or TextConfig set earlier.
     */
    public ContentConfigLoader setVideoLoader(RequestConfig v_loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader = v_loader;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217993L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Replaces any AdConfig or RequestConfig set earlier.
     */
    public ContentConfigLoader setInfoLoader(TextConfig i_loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader = i_loader;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217993L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Passed unchanged to getContentConfig when load runs, so it must be set before load.
     */
    public ContentConfigLoader setSlotId(String slotId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.slotId = slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217993L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The fields are read when the callback arrives, not here, so changing the activity or request
     * object after load but before the response changes where the result goes.
     */
    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        networkController
            .getContentConfig(slotId)
            .setSuccessListener(this)
            .setErrorListener(this)
            .fetch();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217993L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null error falls back to a fixed text; otherwise the message is whatever getMessage
        // returns, which may itself be null.
        String message = error == null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : error.getMessage();
        // TextConfig supplies its listener through getLayout, while the other two kinds use
        // getListener.
        BaseListener listener = null;
        if (loader instanceof AdConfig) {
            AdConfig a_loader = (AdConfig) loader;
            listener = a_loader.getListener();
        } else if (loader instanceof RequestConfig) {
            RequestConfig v_loader = (RequestConfig) loader;
            listener = v_loader.getListener();
        } else if (loader instanceof TextConfig) {
            TextConfig i_loader = (TextConfig) loader;
            listener = i_loader.getLayout();
        }
        // If no request object was set, or it has no listener, the error is dropped without any
        // callback.
        if (listener != null) {
            listener.onLoadedError(message);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217993L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        // Any response object that is not a ContentConfig throws ClassCastException at this cast.
        ContentConfig config = (ContentConfig) o;
        dispatchConfig(config);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217993L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据平台进行分发
     * @param config 内容配置
     */
    public void dispatchConfig(ContentConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        // The platform is compared by calling equals on each constant's string, so a null platform
        // matches none of them and ends in the unsupported-platform error path.
        String platform = config.platform;
        // If no request object is set, none of the three branches runs and the config is ignored
        // without any callback.
        if (loader instanceof AdConfig) {
            AdConfig aLoader = (AdConfig) loader;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // Each branch looks up its handler in ModuleRegistry by class and then starts it
                // with the activity, the request object and the fetched config.
                ModuleRegistry
                        .getModule(AdLoader4.class)
                        .start(activity, aLoader, config);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                // 穿山甲小说
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry
                        .getModule(ContentLauncher.class)
                        .start(activity, aLoader, config);
            } else {
                // 不支持的平台，按加载失败回调
                String error = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Recorded before the callback, so the failure is logged even when the request
                // object has no listener.
                LogUtil.recordError(error);
                // Wrapping the text in a VolleyError sends it down the network-failure path, so
                // the listener receives this built message as its error text.
                onErrorResponse(new VolleyError(error));
            }
        } else if (loader instanceof RequestConfig) {
            RequestConfig requestConfig = (RequestConfig) loader;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                // 穿山甲视频
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform);
                // Video requests receive the activity, as ad requests do.
                ModuleRegistry
                        .getModule(ModuleDelta.class)
                        .loadVideo(activity, requestConfig, config);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                // 快手视频
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // The video and shop platforms both call the same loadVideo method on the same
                // module; only the config passed in differs.
                ModuleRegistry
                        .getModule(ModuleZeta.class)
                        .loadVideo(activity, requestConfig, config);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                // 快手商城
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform);
                ModuleRegistry
                        .getModule(ModuleZeta.class)
                        .loadVideo(activity, requestConfig, config);
            } else {
                // 不支持的平台，按加载失败回调
                String error = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                LogUtil.recordError(error);
                // Same handling as the ad branch: the failure is recorded and then reported to the
                // RequestConfig's listener.
                onErrorResponse(new VolleyError(error));
            }
        } else if (loader instanceof TextConfig) {
            TextConfig infoConfig = (TextConfig) loader;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // 百度资讯
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // Text requests receive the application context instead of the activity, so they
                // do not need setActivity.
                ModuleRegistry
                        .getModule(ContentLoaderFactory.class)
                        .loadInfo(appContext, infoConfig, config);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                // 穿山甲资讯
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry
                        .getModule(ModuleDelta.class)
                        .loadInfo(appContext, infoConfig, config);
            } else {
                // 不支持的平台，按加载失败回调
                String error = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                LogUtil.recordError(error);
                // Reported to the listener that TextConfig returns from getLayout.
                onErrorResponse(new VolleyError(error));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217993L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
