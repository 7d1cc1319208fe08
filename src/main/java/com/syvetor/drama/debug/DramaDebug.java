/*
 * Builds a debug-tools panel with four entries: an on/off switch, two editable text settings (a
 * float-window URL and an ecpm value) and a button that uploads the current drama list. Each
 * setting is kept as a string in MediaStoreConfig, and the public getters and setters read and
 * write those entries, so each panel entry and any other caller see the same stored values. The
 * button keeps one loading dialog in a static field. It queries the drama service, turns each
 * returned ScriptInfo into a JSON object and posts the array through DramaNetModel, then dismisses
 * the dialog on either the response or the error callback.
 */
package com.syvetor.drama.debug;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Response2;
import unnamed.AppHelper;
import unnamed.Callback3;
import unnamed.CallbackResult;
import unnamed.ScriptInfo;
import unnamed.ToastUtil;
import unnamed.StringDecoder;
import unnamed.MediaStoreConfig;

public class DramaDebug {
    /**
     * Shared by every click of the upload button and read back by the network callbacks, so it
     * holds whichever dialog the latest click left here.
     */
    private static LoadingV2Dialog loadingDialog;
    private static final String debugSwitchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String floatWindowUrlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ecpmKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String unusedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The stored text is what isDebugSwitchOn later parses, so callers should pass the output of
     * Boolean.toString.
     */
    private static void saveDebugSwitch(String booleanStr){
        MediaStoreConfig.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanStr);
    }

    private static void saveFloatWindowUrl(String floatWindowUrl){
        MediaStoreConfig.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), floatWindowUrl);
    }

    public static void setEcpm(String s) {
        saveEcpm(s);
    }

    public static void setFloatWindowUrl(String s) {
        saveFloatWindowUrl(s);
    }

    public static DebugModel createDebugModel() {
        DebugModelItem debugModelItemSwitch = new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                // Initial switch state comes from storage each time the item asks, not from a
                // cached field.
                return isDebugSwitchOn();
            }

            @Override
            public void onChangeValue(Context context, boolean value) {
                // Boolean.toString writes "true" or "false", which Boolean.parseBoolean in
                // isDebugSwitchOn reads back as the same value.
                setDebugSwitch(Boolean.toString(value));
                ToastUtil.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });
        DebugModelItem debugModelItemEdit = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit(){

            @Override
            public String defaultValue() {
                String floatWindowUrl = getFloatWindowUrl();
                // TextUtils.isEmpty is true for both null and "", so an unset URL (stored default
                // "") shows the share route path instead.
                return TextUtils.isEmpty(floatWindowUrl) ? DramaRouterPath.INSTANCE.getShareRoutePath() : floatWindowUrl;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                setFloatWindowUrl(value);
                ToastUtil.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Returns true for any value; the input is stored as given with no checking.
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        DebugModelItem debugButtonScript = new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{}))
        {
            @Override
            public void onClick(Context context) {
                try {
                    ToastUtil.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A dialog is bound to the context it was built with, so a new one is made
                    // when none exists or it belongs to a different screen. The dialog's own
                    // context wraps the one it was built with, so its base context is the one
                    // compared.
                    if (getLoadingDialog() == null || ((ContextWrapper) getLoadingDialog().getContext()).getBaseContext() != context) {
                        setLoadingDialog(new LoadingV2Dialog(context));
                        // Cancelable lets the user dismiss the dialog before the upload callback
                        // arrives.
                        getLoadingDialog().setCancelable(true);
                    }
                    getLoadingDialog().show();
                    // The query result arrives in invoke below; the dialog stays up until one of
                    // the post callbacks dismisses it.
                    ComponentManager.Companion.getInstance().getDramaService().queryDramaList(context, new Callback3<List<ScriptInfo>, CallbackResult>() {
                        @Override
                        public CallbackResult invoke(List<ScriptInfo> gzdpDramas) {
                            JSONArray jSONArray = new JSONArray();
                            // counts dramas per type
                            Map map = new HashMap<>();
                            for (ScriptInfo drama : gzdpDramas) {
                                JSONObject jSONObject = new JSONObject();
                                // Starts at zero, so a type seen for the first time is stored as
                                // 1.
                                int i = 0;
                                try {
                                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.dramaId);
                                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.title);
                                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.type);
                                } catch (JSONException e) {
                                }
                                // Example: types A, B, A give A=1, then B=1, then A is read as 1
                                // and stored as 2, ending with {A=2, B=1}.
                                if (map.containsKey(drama.type)) {
                                    i = (Integer) map.get(drama.type);
                                }
                                map.put(drama.type, Integer.valueOf(i + 1));
                                // One JSON object is added per drama in list order, even when some
                                // put calls above failed.
                                jSONArray.put(jSONObject);
                            }
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            map.toString();
                            // The whole array goes out in a single post once the loop has built
                            // every entry.
                            DramaNetModel.Companion.getInstance().postArray(jSONArray, new Response2.ResponseListener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    // Dismisses the dialog in the static field at the time of the
                                    // reply, which is the latest click's dialog if the button was
                                    // pressed again meanwhile.
                                    DramaDebug.getLoadingDialog().dismiss();
                                    ToastUtil.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }, new Response2.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    DramaDebug.getLoadingDialog().dismiss();
                                    ToastUtil.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                            // The callback gives no result back to queryDramaList.
                            return null;
                        }
                    });
                } catch (Exception e) {
                }
            }
        }
        );

        DebugModelItem debugModelItemEdit2 = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit(){

            @Override
            public String defaultValue() {
                // Unset values come back as "", so the edit field starts empty.
                return getEcpm();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                setEcpm(value);
                ToastUtil.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // As with the URL entry, any text is accepted and stored unchanged.
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // The four items are appended in a fixed order: switch, URL edit, upload button, ecpm
        // edit. The model is created against the application context rather than a screen context.
        return DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(debugModelItemSwitch).appendItem(debugModelItemEdit).appendItem(debugButtonScript).appendItem(debugModelItemEdit2);
    }

    /**
     * Returns its argument, so a caller can assign and use the dialog in one expression.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingDialog) {
        DramaDebug.loadingDialog = loadingDialog;
        return loadingDialog;
    }

    private static void saveEcpm(String ecpm){
        MediaStoreConfig.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
    }

    public static boolean isDebugSwitchOn(){
        String debugSwitch = MediaStoreConfig.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // parseBoolean returns true only for "true" in any letter case; anything else, including a
        // missing entry, reads as off.
        return Boolean.parseBoolean(debugSwitch);
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public static String getEcpm() {
        // Returns "" when nothing has been saved, never null from this default.
        return MediaStoreConfig.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static void setDebugSwitch(String s) {
        // Public entry point; the panel switch calls this on every toggle.
        saveDebugSwitch(s);
    }

    public static String getFloatWindowUrl() {
        // Defaults to "", which the URL entry treats as unset and replaces with the share route
        // path.
        return MediaStoreConfig.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }
}
