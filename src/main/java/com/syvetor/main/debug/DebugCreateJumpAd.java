/*
 * Builds a debug-tools page with one edit item; the typed URL is opened in the ad SDK's
 * YGSdkWebActivity, so a landing page can be checked in the same web page the SDK uses for real
 * ads.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

import unnamed.StringDecoder;

/**
 * The debug page's ad jump: opens an ad's landing page (a URL typed in) in the ad SDK's web page, with the extra
 * that page reads.
 */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity.getApplication(), "Ad landing page").appendItem(
                new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        // The prefilled title shows the scheme the typed address is expected to
                        // start with.
                        return "https://";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // The text goes in exactly as typed, under the extra key produced by
                        // StringDecoder, in an explicit Intent for YGSdkWebActivity, with no check
                        // that it is a well-formed URL.
                        context.startActivity(new Intent(context, YGSdkWebActivity.class)
                                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                        return true;
                    }

                    @Override
                    public String rightButtonShow() {
                        return "Open";
                    }

                    @Override
                    public String showTitle() {
                        return "Open an ad landing page";
                    }
                }));
    }
}
