package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WxResponseHandler extends AdBaseInterface{
    void onWxResp(int requestId, BaseResp result);

    void onAdInfo(AdInfo4 info);

    void onAdShow(Context context, int i, AdInfo4 ext);

    void onAdError(int code, AdErrorInfo errorInfo);

    void onAdResult(Context context, String businessId, AdResultInfo ext);
}
