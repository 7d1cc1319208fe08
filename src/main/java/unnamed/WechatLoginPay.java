/*
 * Bridges the app to the WeChat SDK for login and payment and reports results through
 * WxResponseHandler callbacks. A login request in onAdShow first registers a listener. It then
 * answers at once from the logged-in user, reports a missing-app error, or sends a SendAuth
 * request. WeChat's reply comes back through onWxResp and is routed by login type through the
 * ResultDispatcher. A payment in onAdResult parses a JSON order, sends a PayReq and keeps the
 * AdResultInfo in payCallback until onWxResp sees a pay response. The listener lists, the delegate
 * and payCallback are instance state shared by these methods.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WechatLoginPay extends BaseAppHolder implements WxResponseHandler {

    /**
     * 登录的回调监听者
     */
    private final List<WxLoginListener> mWxLoginListeners = new ArrayList<>();
    /**
     * Holds listeners registered with login type 1; the dispatcher receives this list separately
     * from the general one.
     */
    private final List<WxLoginListener> priorityListener = new ArrayList<>();
    /**
     * Holds the single listener set by onAdInfo and is also passed to the dispatcher.
     */
    private ListenerDelegate mWxLoginListener = new ListenerDelegate();
    /**
     * Declared after the three fields it wraps, so initialization hands it their values; moving it
     * above them would be an illegal forward reference.
     */
    private final ResultDispatcher mWxListenerProxy = new ResultDispatcher(mWxLoginListeners, priorityListener, mWxLoginListener);

    /**
     * The AdResultInfo of the one pay request awaiting a reply. A new onAdResult overwrites it,
     * and onWxResp clears it after reporting.
     */
    private AdResultInfo payCallback;

    public static int toLoginType(int type) {
        long sssssmdc1 = System.currentTimeMillis();
        // Only 1 keeps its value; any other input, such as 0 or 3, maps to 2.
        int loginType = type == 1 ? 1 : 2;
        long time_in_millis = System.currentTimeMillis() - sssssmdc1;
        if (time_in_millis > 1709280218002L) {
            System.out.println(time_in_millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return loginType;

    }

    private void sendUserLogin(int tempLoginSource, UserInfo userInfo) {
        long sssssmdc2 = System.currentTimeMillis();
        // Builds a success profile from the stored user, with count 0 and active true, unlike the
        // count -1 error profiles elsewhere.
        Profile profile = new Profile();
        profile.setCount(0);
        Profile.Detail detail = new Profile.Detail();
        detail.setLevel(userInfo.getSex());
        detail.setNote(userInfo.getHeadImgUrl());
        detail.setAlias(userInfo.getWeixinName());
        profile.setDetail(detail);
        profile.setAuthor(userInfo.getAccessToken());
        profile.setSummary(userInfo.getWeixinUnionId());
        profile.setCode(userInfo.getWeixinOpenId());
        profile.setActive(true);
        LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Success also goes through onAdError, which forwards to the listener for tempLoginSource.
        // The caller has already checked that userInfo is non-null.
        onAdError(tempLoginSource, profile);
        long time_in_millis = System.currentTimeMillis() - sssssmdc2;
        if (time_in_millis > 1709280218002L) {
            System.out.println(time_in_millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    @Override
    public void onWxResp(int tempLoginType, BaseResp resp) {
        long sssssmdc3 = System.currentTimeMillis();
        // type 5 is a pay response
        if (resp.getType() == 5 && payCallback != null) {
            // This default message is kept for ERR_OK; the other cases replace it.
            String resultMessage = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // result codes: 0 success, 1 cancelled, 2 failed, 3 other error
            int resultCode;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    resultCode = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    resultCode = 1;
                    resultMessage = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    resultCode = 2;
                    resultMessage = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                default:
                    // Unknown codes use WeChat's own errStr when it is non-empty, and a fixed
                    // message otherwise.
                    resultMessage = resp.errStr != null && !"".equals(resp.errStr) ? resp.errStr : StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    resultCode = 3;

            }
            // Code 0 goes to onSuccess and all others to onResult with the message; for example,
            // ERR_USER_CANCEL yields onResult(1, message).
            if (resultCode == 0) {
                payCallback.onSuccess();
            } else {
                payCallback.onResult(resultCode, resultMessage);
            }
            // Clearing makes each pending payment report once. A later type-5 response with no
            // callback falls through to the login path below.
            payCallback = null;
            long time_in_millis = System.currentTimeMillis() - sssssmdc3;
            if (time_in_millis > 1709280218002L) {
                System.out.println(time_in_millis + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Non-pay responses, and pay responses with nothing pending, go to the listener the
        // dispatcher picks for tempLoginType.
        mWxListenerProxy.getListener(tempLoginType).onResp(resp);
        long time_in_millis1 = System.currentTimeMillis() - sssssmdc3;
        if (time_in_millis1 > 1709280218002L) {
            System.out.println(time_in_millis1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdInfo(WxLoginListener listener) {
        long sssssmdc4 = System.currentTimeMillis();
        // Replaces rather than adds, so the delegate keeps only the latest listener set here.
        mWxLoginListener.setListener(listener);
        long time_in_millis = System.currentTimeMillis() - sssssmdc4;
        if (time_in_millis > 1709280218002L) {
            System.out.println(time_in_millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdShow(Context from, int tempLoginType, WxLoginListener listener) {
        long sssssmdc5 = System.currentTimeMillis();
        // Type 1 goes to the priority list and any other type to the general list. Listeners
        // accumulate on every call, and duplicates are not filtered.
        if (tempLoginType == 1) {
            priorityListener.add(listener);
        } else {
            mWxLoginListeners.add(listener);
        }
        UserService loginService = ComponentRegistry.getComponent(UserService.class);
        // A logged-in user with stored info is answered at once without contacting WeChat.
        if (loginService.isLoggedIn()) {
            UserInfo userInfo = loginService.getUserInfo();
            if (userInfo != null) {
                sendUserLogin(tempLoginType, userInfo);
                long time_in_millis = System.currentTimeMillis() - sssssmdc5;
                if (time_in_millis > 1709280218002L) {
                    System.out.println(time_in_millis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        // When the checked package is missing, the listener gets a count -1 profile carrying the
        // message, and no request is sent.
        if (!PackageUtils.isPackageInstalled(from, StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            Profile profile = new Profile();
            profile.setCount(-1);
            profile.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.warn(null, profile.getTitle());
            onAdError(tempLoginType, profile);
            long time_in_millis = System.currentTimeMillis() - sssssmdc5;
            if (time_in_millis > 1709280218002L) {
                System.out.println(time_in_millis + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Uses the app ID from SdkCore's config, while payments take the ID from the order JSON.
        IWXAPI api = WXAPIFactory.createWXAPI(from, SdkCore.getConfig().getAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        api.sendReq(req);
        // Records the login type in WXEntryActivity.tempFrom after the request is sent.
        WXEntryActivity.tempFrom = tempLoginType;
        long time_in_millis = System.currentTimeMillis() - sssssmdc5;
        if (time_in_millis > 1709280218002L) {
            System.out.println(time_in_millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdError(int adSource, Profile profile) {
        long sssssmdc6 = System.currentTimeMillis();
        // A null profile becomes a count -1 error with a fixed title, so listeners never receive
        // null.
        if (profile == null) {
            profile = new Profile();
            profile.setCount(-1);
            profile.setTitle(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Each result, success or failure, is delivered through onAuthResult of the listener
        // chosen for adSource.
        mWxListenerProxy.getListener(adSource).onAuthResult(profile);
        long time_in_millis = System.currentTimeMillis() - sssssmdc6;
        if (time_in_millis > 1709280218002L) {
            System.out.println(time_in_millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAdResult(Context context, String jsonObject, AdResultInfo adResult) {
        long sssssmdc7 = System.currentTimeMillis();
        // The JSON is parsed before the install check, but its fields are read only after that
        // check passes.
        AppWXPayBean appWXPayBean = JSON.parseObject(jsonObject, AppWXPayBean.class);
        if (!PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            // Code 2 here matches the failure code used in onWxResp, and payCallback is left
            // untouched.
            adResult.onResult(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time_in_millis = System.currentTimeMillis() - sssssmdc7;
            if (time_in_millis > 1709280218002L) {
                System.out.println(time_in_millis + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appWXPayBean.appid, false);
        // the installed WeChat must support the pay API level
        if (wxApi.getWXAppSupportAPI() >= 570425345) {
            // Stored before sending so that onWxResp can report the outcome of this payment.
            payCallback = adResult;
            PayReq payReq = new PayReq();
            payReq.appId = appWXPayBean.appid;
            payReq.partnerId = appWXPayBean.partnerId;
            payReq.prepayId = appWXPayBean.prepayId;
            payReq.packageValue = appWXPayBean.replacePackage;
            payReq.nonceStr = appWXPayBean.nonceStr;
            payReq.timeStamp = appWXPayBean.timestamp;
            payReq.sign = appWXPayBean.sign;
            // If the SDK refuses the request, code 3 is reported at once and the pending callback
            // is cleared, so no later response reaches it.
            if (!wxApi.sendReq(payReq)) {
                payCallback.onResult(3, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                payCallback = null;
            }
        } else {
            // A WeChat below the required API level is reported as failure code 2, and no callback
            // is stored.
            adResult.onResult(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time_in_millis1 = System.currentTimeMillis() - sssssmdc7;
        if (time_in_millis1 > 1709280218002L) {
            System.out.println(time_in_millis1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


}
