/*
 * Exposes methods that JavaScript in a DWebView page calls through the bridge, and turns them into
 * data queries, event posts and UI changes. Each of the three list requests reads a limit and a
 * wait flag from the message and queries the shared DataCenter. Its result is then trimmed to the
 * limit and sent back as JSON through the CompletionHandler. The float-window, touch-area and
 * tab-mask handlers read values from the message and pass them on to the float window, the
 * injected container, EventBus or the navigation bar. The touch-area and tab-mask handlers do
 * their UI work on the main thread. onCreate has to run before the touch-area and tab-mask
 * handlers can act, because it sets the web view and the container they read.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.BalanceRefreshEvent;
import unnamed.DisableTouchAreaBean;
import unnamed.DisableTouchAreaContainer;
import unnamed.DramaItem;
import unnamed.DramaItem2;
import unnamed.FloatPlaceholderEvent;
import unnamed.FloatWindowStateEvent;
import unnamed.InjectJSContainer;
import unnamed.WebInterface;
import unnamed.PopupConfig;
import unnamed.StringDecoder;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Keep stops code shrinking from renaming or removing these methods, which are reached only by
 * name from page script.
 */
@Keep
public class DramaWebInterface implements WebInterface {

    /**
     * Set by onCreate; while it is null, controlMainTabMask returns early.
     */
    private DWebView dWebView;
    /**
     * Set by onCreate; the touch-area handler acts only when this is a DisableTouchAreaContainer.
     */
    private InjectJSContainer injectJSContainer;

    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject msg, final CompletionHandler handler) {
        // The limit defaults to 10 when the key is missing or cannot be read as a number.
        final int limit = msg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean needMain = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long timeOut = 0;
        // The wait flag defaults to true, which gives an unbounded Long.MAX_VALUE timeout; false
        // limits the wait to 30000 ms, and the value is passed to DataCenter as is.
        if (needMain) {
            timeOut = Long.MAX_VALUE;
        } else {
            timeOut = 30 * 1000;
        }
        DataCenter.Companion.sharedInstance().requestDramaListByHeatType(timeOut, new Function1<List<DramaItem>, Unit>() {
            @Override
            public Unit invoke(List<DramaItem> list) {
                return handleHeatTypeList(limit, handler, list);
            }
        });
    }

    /**
     * Trims each group's inner items in place, for example 25 items with limit 10 leaves the first
     * 10, and then serializes the whole list; it returns null to satisfy the Unit-typed callback.
     */
    public static Unit handleHeatTypeList( int limit, CompletionHandler handler,List<DramaItem> list){
        for (DramaItem dramaItem : list) {
            if (dramaItem.items.size() > limit) {
                dramaItem.items = dramaItem.items.subList(0, limit);
            }
        }
        handler.complete(JSON.toJSONString(list));
        return null;
    }

    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject msg, final CompletionHandler handler) {
        // Uses the same limit and timeout rules as the heat-type request, but against the
        // first-heat-type query.
        final int limit = msg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean needMain = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long timeOut = 0;
        if (needMain) {
            timeOut = Long.MAX_VALUE;
        } else {
            timeOut = 30 * 1000;
        }
        DataCenter.Companion.sharedInstance().requestDramaListByFirstHeatType(timeOut, new Function1<List<DramaItem>, Unit>() {
            @Override
            public Unit invoke(List<DramaItem> list) {
                return handleFirstHeatTypeList( limit,  handler,list);
            }
        });
    }

    /**
     * Same per-group trimming as handleHeatTypeList, for example 12 items with limit 5 leaves 5 in
     * each group.
     */
    public static Unit handleFirstHeatTypeList( int limit, CompletionHandler handler,List<DramaItem> list){
        for (DramaItem dramaItem : list) {
            if (dramaItem.items.size() > limit) {
                dramaItem.items = dramaItem.items.subList(0, limit);
            }
        }
        handler.complete(JSON.toJSONString(list));
        return null;
    }


    @JavascriptInterface
    public void dramaHistory(JSONObject msg, final CompletionHandler handler) {
        // History comes back as a flat list, so here the limit applies to the list itself rather
        // than to groups.
        final int limit = msg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean needMain = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long timeOut = 0;
        if (needMain) {
            timeOut = Long.MAX_VALUE;
        } else {
            timeOut = 30 * 1000;
        }
        DataCenter.Companion.sharedInstance().requestDramaHistory(timeOut, new Function1<List<DramaItem2>, Unit>() {
            @Override
            public Unit invoke(List<DramaItem2> list) {
                return handleHistoryList( limit,  handler, list);
            }
        });
    }

    /**
     * Only the local reference is trimmed, for example 15 entries with limit 10 sends the first
     * 10, and the caller's list object is left as it was.
     */
    public static Unit handleHistoryList(final int limit, CompletionHandler handler, List<DramaItem2> list){
        if (list.size() > limit) {
            list = list.subList(0, limit);
        }
        handler.complete(JSON.toJSONString(list));
        return null;
    }

    /*--------全局浮窗--------*/

    @JavascriptInterface
    public void floatWindowStateChange(JSONObject msg) {
        // A null message or an empty type is ignored.
        if (msg == null) {
            return;
        }
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString());

        String type = msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(type)) {
            // Every non-empty type goes to the float window first; some specific values also post
            // a balance refresh or a state event.
            DramaCommonWebView.Companion.getFloatWindow().updateState(type);
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                EventBus.getDefault().post(new BalanceRefreshEvent());
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                EventBus.getDefault().post(new FloatWindowStateEvent());
            }
            // This value posts a placeholder event, then resets the float window using the play
            // activity's simple class name.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                EventBus.getDefault().post(new FloatPlaceholderEvent());
                //通知浮窗开始重置
                DramaCommonWebView.Companion.getFloatWindow().reset(DramaPlayActivity.class.getSimpleName());
            }
        }
    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject msg) {
        if (msg == null) {
            return;
        }
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString());
        // The field is a JSON array string, parsed into touch-area beans on the calling thread
        // before the UI thread applies it.
        String disableCrops = msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<DisableTouchAreaBean> disableAreas = com.alibaba.fastjson.JSON.parseArray(disableCrops, DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ignored unless the container passed to onCreate implements
                // DisableTouchAreaContainer.
                if (injectJSContainer instanceof DisableTouchAreaContainer) {
                    ((DisableTouchAreaContainer) injectJSContainer).setDisableTouchAreas(disableAreas);
                }
            }
        });
    }

    @JavascriptInterface
    public void isMemberUser(JSONObject msg, final CompletionHandler handler) {
        // Replies with the boolean from DataCenter serialized as JSON text.
        DataCenter.Companion.sharedInstance().checkIsMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                handler.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject msg, final CompletionHandler handler) {
        // Same reply shape as isMemberUser, but it uses the result of checkAllowed.
        DataCenter.Companion.sharedInstance().checkAllowed(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                handler.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }

    /**
     * 控制主页Tab底部
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject msg){
        // Needs both a message and the web view set by onCreate.
        if (msg==null){
            return;
        }
        if (dWebView==null){
            return;
        }

        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString());

        final JSONObject msgBean = msg;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Read inside the UI-thread runnable because WebView methods are meant to be
                // called on that thread; the URL is carried in the popup event.
                String url = dWebView.getOriginalUrl();
                String topMaskType = msgBean.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String topMaskTipText = msgBean.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The delay defaults to 0 ms and the show duration to 250 ms when the keys are
                // missing.
                long delayTime = msgBean.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}),0);
                long showDuration = msgBean.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}),250);

                // When the app component enables the tab mask, a PopupConfig event with show true
                // or false is posted for the two recognised type values; otherwise the navigation
                // bar switches between two colour resources. In both branches this happens after
                // delayTime, and any other type value does nothing.
                if (ComponentManager.Companion.getInstance().getAppComponent().isMainTabMaskEnabled()) {
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(topMaskType)){
                                //显示
                                EventBus.getDefault().post(new PopupConfig(true,topMaskTipText,showDuration,url));
                            }else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(topMaskType)){
                                //消失
                                EventBus.getDefault().post(new PopupConfig(false,topMaskTipText,showDuration,url));
                            }
                        }
                    },delayTime);
                }else{
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The top activity is read when the delayed task runs, not when the
                            // message arrived.
                            Activity curActivity = ActivityUtils.getTopActivity();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(topMaskType)){
                                //显示
                                BarUtils.setNavBarColor(curActivity, ContextCompat.getColor(curActivity, com.syvetor.drama.R.color.color_000000));
                            }else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(topMaskType)){
                                //消失
                                BarUtils.setNavBarColor(curActivity, ContextCompat.getColor(curActivity, com.syvetor.drama.R.color.color_ffffff));

                            }
                        }
                    },delayTime);
                }
            }
        });

    }

    /**
     * Stores the web view and container; the handlers read these fields each time they run.
     */
    public void onCreate(DWebView dWebView, InjectJSContainer injectJSContainer) {
        this.dWebView = dWebView;
        this.injectJSContainer = injectJSContainer;
    }

    public void onDestroy(DWebView dWebView) {

    }
}
