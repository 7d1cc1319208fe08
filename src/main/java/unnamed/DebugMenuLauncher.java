/*
 * Asks for a runtime permission and fills a debug model store with debug pages only after it is
 * granted. When a rationale is due, the request continues at once through again(true), and the
 * request activity is shown full screen. On denial the user gets a toast, plus an alert when the
 * denial is permanent, and nothing is built. On grant, the page models are built from the activity
 * and chained into the store in a fixed order. The optional component model is appended last, and
 * then the store is refreshed.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {

    public static void showDebugMenu(Activity activity){
        // The permission name and all the alert and toast texts come from StringDecoder.decode.
        // Nothing happens until request() runs at the end of this chain.
        PermissionUtils.permission(
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((transActivity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The alert appears only when some permission was denied for good, but the
                        // toast below appears on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showAlert(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtil.showShortToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel debugInfoModel = InformationDisplay.getDebugModel(activity);
                        DebugModel createRouteModel = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel createJumpModel = new DebugCreateJump().getDebugModel(activity);
                        DebugModel createJumpAdModel = new DebugCreateJumpAd().getDebugModel(activity);
                        DebugModel createInformationEditModel = InformationEdit.getDebugModel(activity);
                        // add returns the store, so the chain fixes this order: a new model built
                        // on the application holding one InformationEdit item, then the jump-ad,
                        // info, route, jump and edit models, then the function-switch model.
                        DebugModelStore debugModelStore = AdServiceProvider.getAdService(AppHelper.getApplication())
                                .add(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createItem(activity)))
                                .add(createJumpAdModel)
                                .add(debugInfoModel)
                                .add(createRouteModel)
                                .add(createJumpModel)
                                .add(createInformationEditModel)
                                .add(FunctionSwitch.getDebugModel());

                        // The component provider may have no debug model, so it is added only when
                        // it is non-null, after all the others.
                        DebugModel componentModel = ComponentManager.Companion.getInstance().getComponentProvider().getDebugModel();
                        if (componentModel != null)
                            debugModelStore.add(componentModel);

                        // This runs after every add, so the store refreshes with the full set.
                        debugModelStore.refresh();
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                // Makes each permission request activity full screen as it is created.
                ScreenUtils.setFullScreen(activity);
            }
        }).request();
    }

}
