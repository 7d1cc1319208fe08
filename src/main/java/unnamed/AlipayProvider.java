package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * Alipay sign-in for the account: login hands back the Alipay user id and open id (AlipayLoginHelper), authorize the
 * same as an AuthResult (user id, authorisation code).
 */
public final class AlipayProvider {

    private static final AlipayProvider INSTANCE = new AlipayProvider();

    private AlipayProvider() {
    }

    public static AlipayProvider getInstance() {
        return INSTANCE;
    }

    public void login(Context context, AlipayAuthCallback callback) {
        // A context that is not an activity falls back to the top activity, which may be null.
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        AlipayLoginHelper.login(activity, callback);
    }

    /**
     * callback must not be null, because each login outcome is passed straight to it.
     */
    public void authorize(Context context, Callback2 callback) {
        login(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                // The open id fills AuthResult's second argument.
                callback.onSuccess(new AuthResult(bean.aliUserId, bean.aliOpenId));
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }
}
