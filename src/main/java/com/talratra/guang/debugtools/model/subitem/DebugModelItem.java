package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** One debug item: its setting (title and callbacks) and the view that shows it. */
public abstract class DebugModelItem<T extends IDebugModelItemSetting> {

    /**
     * Unset until setIDebugModelItemSetting is called; the createView implementations read it, so
     * set it first.
     */
    private T setting;

    public T getIDebugModelItemSetting() {
        return setting;
    }

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public abstract View createView(Context context);
}
