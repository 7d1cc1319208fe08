/*
 * Extends ApplicationHolder with handlers for a BaseResp keyed by request id and for ad info,
 * show, error and result events.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WxResponseHandler extends ApplicationHolder {
    void onWxResp(int requestId, BaseResp result);

    void onAdInfo(WxLoginListener info);

    void onAdShow(Context context, int i, WxLoginListener ext);

    void onAdError(int code, Profile profile);

    void onAdResult(Context context, String businessId, AdResultInfo ext);
}
