/*
 * A process-wide client posts the global config request, parses the protobuf reply, and hands the
 * mapped config to the callback. On failure, the callback gets only the error's message.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

/**
 * 拉取全局广告配置（protobuf），转换成 {@link PositionAdConfig} 交给回调。
 */
public final class ConfigClient extends AdConfigRequester {

    private static volatile ConfigClient instance;

    private ConfigClient(Context context) {
        super(context);
    }

    public static ConfigClient getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigClient.class) {
                if (instance == null) {
                    // The application context is kept so that no activity is held. The context
                    // passed on later calls is ignored.
                    instance = new ConfigClient(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void fetchConfig(ResultCallback7<PositionAdConfig> callback) {
        // The default Resp instance tells the request which message type to parse. build() is cast
        // to ProtoRequest so that send can be called.
        String url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ProtoRequest) ProtoRequest.newBuilder(SdkCore.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .url(url)
                .method(Request.Method.POST)
                .listener(resp -> callback.onSuccess(AdConfigMapper.convertResp((GlobalConfigBeanPb.Resp) resp)))
                .errorListener(error -> callback.onFailure(error.getMessage()))
                .build())
                .send();
    }
}
