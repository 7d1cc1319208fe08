/*
 * Builds a debug-tools page with one edit item that opens any ARouter route path typed in, using
 * the route tables the app registered at startup.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * The debug page's route: opens the page of a route path typed in.
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity.getApplication(), "Route").appendItem(
                new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        // The hint shows the path form ARouter expects: a leading slash, with the
                        // first segment serving as the route group.
                        return "/group/path";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // build resolves the path against the registered tables, and navigation
                        // uses the dialog's context so the target starts from the current screen.
                        ARouter.getInstance().build(value).navigation(context);
                        return true;
                    }

                    @Override
                    public String rightButtonShow() {
                        return "Open";
                    }

                    @Override
                    public String showTitle() {
                        return "Open a route";
                    }
                }));
    }
}
