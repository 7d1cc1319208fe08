/*
 * Keeps a debug ratio as text in MediaStoreConfig under "debug_ratio". getDebugRatio reads it
 * back, and the edit item lets a tester change it. The item is prefilled with the stored value,
 * and saving writes the new text and toasts it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.MediaStoreConfig;
import unnamed.ToastUtil;

/**
 * The debug page's edit of the ratio that is reported in place of a loaded ad (ReportManager, debug builds).
 */
public final class InformationEdit {

    private static final String RATIO_KEY = "debug_ratio";

    private InformationEdit() {
    }

    public static String getDebugRatio() {
        // Yields an empty string until a value has been saved.
        return MediaStoreConfig.getInstance().getString(RATIO_KEY, "");
    }

    public static DebugModelItem createItem(Activity activity) {
        return new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // Reads the store each time it is asked, so the field shows the last saved ratio.
                return getDebugRatio();
            }

            @Override
            public String editDialogTitleShow() {
                return "Ratio";
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // Stored as text exactly as typed; any parsing into a number is left to whoever
                // reads getDebugRatio.
                MediaStoreConfig.getInstance().putString(RATIO_KEY, value);
                ToastUtil.showShortToast(context, value);
                return true;
            }

            @Override
            public String rightButtonShow() {
                return "Save";
            }

            @Override
            public String showTitle() {
                return "Debug ratio";
            }
        });
    }

    public static DebugModel getDebugModel(Activity activity) {
        // Wraps the item in a page titled "Information edit"; createItem is public so the same
        // item can be placed on another page too.
        return DebugModel.newDebugModel(activity.getApplication(), "Information edit").appendItem(createItem(activity));
    }
}
