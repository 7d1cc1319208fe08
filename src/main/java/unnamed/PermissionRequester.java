/*
 * Requests one runtime permission through utilcode's PermissionUtils flow. When the permission is
 * granted, it submits a DebugModel carrying an item built from the held activity to the ad
 * service. Any denial shows a toast, and a permanent denial also shows an alert first.
 * getRequestedPermission is a separate static lookup that maps the device id to a decoded string,
 * or to an empty string when nothing matches.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionRequester {

    private Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * The device id is compared in order against constant ids, including Constants.DEFAULT_VALUE.
     * The first match decides the result, and no match returns an empty string.
     */
    public static String getRequestedPermission() {
        String deviceId = DeviceInfoHelper.getDeviceIdOrEmpty(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (Constants.DEFAULT_VALUE.equals(deviceId)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return "";
        }
    }

    /**
     * Static accessor that lets the anonymous callback reach the activity through
     * PermissionRequester.this.
     */
    public static Activity getActivity(PermissionRequester requester) {
        return requester.activity;
    }

    public void requestPermission() {
        // The builder chain sets the permission, then the rationale, callback and full-screen
        // theme for the request UI; request() comes last because it is the call that starts the
        // flow.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> {
                    //让申请框直接显示
                    shouldRequest.again(true);
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                //deniedForever 永久性拒绝权限的权限集合；denied 拒绝权限的集合
                if (!deniedForever.isEmpty()) {
                    // Only permanently denied permissions get this alert.
                    AppHelper.showAlert(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                // The toast appears for every denial, whether temporary or permanent.
                ToastUtil.showShortToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onGranted(List<String> permissionsGranted) {
                // Builds the model with the application context and one item made from this
                // requester's activity, submits it to the ad service and sends it.
                AdServiceProvider.getAdService(AppHelper.getApplication())
                        .submit(DebugModel.newDebugModel(AppHelper.getApplication(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.createItem(getActivity(PermissionRequester.this))))
                        .send();

            }
        }).theme(activity -> ScreenUtils.setFullScreen(activity)).request();
    }


}
