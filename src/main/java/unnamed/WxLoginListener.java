/*
 * Receives WeChat login results: the authorised profile, the fetched user info and raw SDK
 * responses.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

/**
 * 微信登录回调
 */
public interface WxLoginListener {
    void onAuthResult(Profile profile);

    void onUserInfo(UserInfo userInfo);

    void onResp(BaseResp baseResp);
}
