/*
 * Builds a debug-tools page titled "Jump" with one edit item; whatever text the user confirms is
 * taken as an activity class name in this app's package and started at once.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * The debug page's jump: opens an activity of the app by its class name.
 */
public class DebugCreateJump {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity.getApplication(), "Jump").appendItem(
                new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        // The dialog title doubles as a hint, showing the fully qualified form the
                        // typed name must have.
                        return "com.example.SomeActivity";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // setClassName(context, value) pairs the name with the context's own
                        // package, so only this app's activities can be reached, and the field
                        // starts blank because defaultValue is empty.
                        context.startActivity(new Intent().setClassName(context, value));
                        return true;
                    }

                    @Override
                    public String rightButtonShow() {
                        return "Open";
                    }

                    @Override
                    public String showTitle() {
                        return "Open an activity";
                    }
                }));
    }
}
