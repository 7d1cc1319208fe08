/*
 * Builds a read-only "Functions" page: each switch shows whether a build flag is on. The flags are
 * read once, when getDebugModel runs, so the page reflects them as they stood at that moment.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppHelper;
import unnamed.DebugConfig;
import unnamed.FeatureSwitch;

/**
 * The debug page's function switches: shows how the app's switches stand (they are set by the build, not here).
 */
public final class FunctionSwitch {

    private FunctionSwitch() {
    }

    public static DebugModel getDebugModel() {
        return DebugModel.newDebugModel(AppHelper.getApplication(), "Functions")
                .appendItem(state("Debug build", DebugConfig.isDebug()))
                .appendItem(state("Crash upload", FeatureSwitch.isFeatureEnabled()));
    }

    /**
     * Makes a switch item that cannot change anything: its state is the captured flag, canClick is
     * false so it cannot be toggled, and onChangeValue does nothing.
     */
    private static com.talratra.guang.debugtools.model.subitem.DebugModelItem state(String title, boolean on) {
        return new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                // on was captured when the item was made; a later change to the flag shows only
                // after the model is built again.
                return on;
            }

            @Override
            public void onChangeValue(Context context, boolean value) {
            }

            @Override
            public boolean canClick() {
                return false;
            }

            @Override
            public String showTitle() {
                return title;
            }
        });
    }
}
