/*
 * Builds an "Information" page of three buttons labelled with the device id, the channel and the
 * version name. All three values are read once, when the model is built.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.ChannelUtil;
import unnamed.DeviceInfoHelper;
import unnamed.ToastUtil;

/**
 * The debug page's information: the device id, the channel and the version; a tap shows the value.
 */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity.getApplication(), "Information")
                .appendItem(item("Device id: ", DeviceInfoHelper.getDeviceIdentifier(activity)))
                .appendItem(item("Channel: ", ChannelUtil.getChannel(activity)))
                .appendItem(item("Version: ", AppUtils.getAppVersionName()));
    }

    private static DebugModelItem item(String title, String value) {
        // The label joins title and value, e.g. "Version: " and "1.0" give "Version: 1.0"; a tap
        // toasts only the value, without its title.
        return new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(title + value) {
            @Override
            public void onClick(Context context) {
                ToastUtil.showShortToast(context, value);
            }
        });
    }
}
