/*
 * Keeps one feed ad component per ad id, where the ids come from JSON requests, and places those
 * ads inside a FeedAdContainerView. createAd creates or reuses a component, marks it not ready,
 * installs a listener and starts loading. The listener reports numeric statuses to a JsCallback
 * through one result object shared by all its callbacks; its onCancel path marks the ad ready,
 * attaches it and reports its size. updateAdPosition records the wanted visibility in showFlags,
 * and it only moves ads that are ready. The visibility flags are read again by onPause and
 * updateVisibility, and destroy sets a flag that several of these paths check.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager
{
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private FeedAdContainerView container;
    /**
     * Holds one entry per ad id. createAd reuses an existing entry instead of replacing it, and
     * destroy clears the map.
     */
    private HashMap<String, AdComponent2> adComponents = new HashMap();

    /**
     * Only destroy sets this. Once it is true, updateAdPosition, updateVisibility, onCancel and
     * onMessage return early, while onError, onPause and onStop still report.
     */
    private boolean destroyed;

    // 广告就绪状态
    private HashMap<String, Boolean> readyFlags = new HashMap<>();
    /**
     * Stores the last visibility flag per ad id sent to updateAdPosition, and stores it even when
     * that ad is not ready yet. onPause and updateVisibility treat a missing entry as hidden.
     */
    private HashMap<String, Boolean> showFlags = new HashMap<>();

    // 信息流view在窗口中的坐标
    private final int[] windowLocation;

    private Activity activity;

    public FeedAdManager(FeedAdContainerView container, Activity activity)
    {
        this.container = container;
        this.activity = activity;
        // 记录信息流view在窗口中的坐标
        windowLocation = new int[]{0, 0};
        // The window offset is read only once, here, so later layoutAd calls keep using this
        // offset even if the container moves afterwards.
        container.getLocationInWindow(windowLocation);
    }

    // 更新信息流组件的位置
    public void updateAdPosition(JSONObject requestData)
    {
        if (requestData == null)
        {
            return;
        }

        // The x and y values arrive in dp under decoded keys and are converted to rounded pixels;
        // the window offset is added only at the layoutAd call.
        int x = DisplayHelper.dpToPxRounded((float) requestData.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int y = DisplayHelper.dpToPxRounded((float) requestData.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = requestData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isVisibility = requestData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isActive = requestData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Visibility is recorded before any readiness check, so onPause and updateVisibility see
        // the latest requested state even when this call returns early.
        this.showFlags.put(adId, isVisibility);

        AdComponent2 adComponent2 = adComponents.get(adId);
        Boolean adStatus = this.readyFlags.get(adId);
        // Only ads whose onCancel callback has run are positioned. createAd resets the flag to
        // false, so reloading an id blocks positioning until onCancel fires again.
        if(adComponent2 == null || !Boolean.TRUE.equals(adStatus))
        {
            return;
        }

        if (destroyed)
        {
            return;
        }
        AdRequest2 request = adComponent2.getRequest();

        if (request == null)
        {
            return;
        }

        ViewGroup container = request.getContainer();
        if (container == null)
        {
            return;
        }
        // Example: if the manager's container sits at window (0, 120) and the request gives 10 dp
        // and 20 dp at density 3, the ad container is laid out at (30, 180).
        this.container.layoutAd(container, x + windowLocation[0], y + windowLocation[1], isVisibility, isActive);
    }

    /**
     * Returns true only when a component exists for the decoded id and resume was called on it.
     * Null data, an empty id or an unknown id all return false.
     */
    public boolean resumeAd(JSONObject data)
    {
        if (data == null)
        {
            return false;
        }
        String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId))
        {
            return false;
        }

        AdComponent2 adComponent = adComponents.get(adId);
        if (adComponent != null)
        {
            adComponent.resume();
            String log1 = StringDecoder.decode(new byte[]{}, new byte[]{});

            return true;
        }
        return false;
    }

    /**
     * Mirrors resumeAd, with the same false cases, but calls pause.
     */
    public boolean pauseAd(JSONObject data)
    {
        if (data == null)
        {
            return false;
        }
        String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId))
        {
            return false;
        }

        AdComponent2 adComponent = adComponents.get(adId);
        if (adComponent != null)
        {
            adComponent.pause();
            String log1 = StringDecoder.decode(new byte[]{}, new byte[]{});

            return true;
        }
        return false;
    }

    /**
     * Returns null and creates nothing when requestData or activity is null. JSONException can
     * escape only from the first put below. The same resultObj is shared by every listener
     * callback, so each callback overwrites the status field and also sends the fields written by
     * earlier callbacks.
     */
    public AdComponent2 createAd(final JSONObject requestData, final JsCallback callback) throws JSONException
    {
        if (requestData == null || activity == null)
        {
            return null;
        }

        final String adId = requestData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The width arrives in dp. A missing or non-positive width leaves the frame bounds unset
        // and later makes the ad container MATCH_PARENT.
        final int width = DisplayHelper.dpToPxRounded((float) requestData.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        final JSONObject resultObj = new JSONObject();
        resultObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

        AdComponent2 component = adComponents.get(adId);
        // This applies to new and reused components alike, and happens before load. Because of it,
        // updateAdPosition ignores this ad until onCancel fires.
        readyFlags.put(adId, false);
        if (component == null)
        {
            FrameLayout layout = new FrameLayout(activity);
            if (width > 0)
            {
                // Sets the frame's edges directly so that it spans width pixels before any layout
                // pass gives it bounds.
                layout.setLeft(0);
                layout.setRight(width);
            }
            AdRequest2 request = new AdRequest2();
            request.setActivity(activity);
            request.setPosition(adId);
            request.setContainer(layout);
            // The request carries the activity, the id as position, and the frame as container.
            // The listener code later reads that container back through getRequest().
            component = ComponentManager.Companion.getInstance().getAdProvider().createFeedAd(request);
            adComponents.put(adId, component);
            String log1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }

        // 处理广告结果回调
        component.setListener(new AdEventListenerAdapter()
        {
            // onCancel is the only path that marks an ad ready. It reports status 1, then resizes
            // the ad container, attaches the ad, and reports the size once layout is done.
            @Override
            public void onCancel()
            {
                if (destroyed)
                {
                    return;
                }
                readyFlags.put(adId, true);

                try
                {
                    resultObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                }
                catch (JSONException ignore)
                {
                }
                String log1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String log2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null)
                {
                    callback.call(resultObj.toString());
                }

                AdComponent2 adComponent = adComponents.get(adId);
                if (adComponent == null)
                {
                    return;
                }
                AdRequest2 request = adComponent.getRequest();
                // This checks the manager's own container field, which destroy sets to null. The
                // local variable below shadows that field with the ad's container, which is why
                // fitAdWidth is called through FeedAdManager.this.container.
                if (container == null)
                {
                    return;
                }
                if (request == null)
                {
                    return;
                }
                ViewGroup container = request.getContainer();
                if (container == null)
                {
                    return;
                }
                FeedAdManager.this.container.fitAdWidth(width, container);
                container.removeAllViews();
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                // A requested width of 0 or less becomes MATCH_PARENT; any other value keeps the
                // pixel width computed from the request.
                layoutParams.width = width <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
                container.setLayoutParams(layoutParams);

                adComponent.attach(activity);
                // 布局完成后再读取高度
                container.post(() ->
                {
                    try
                    {
                        // Status 9 and the width converted back to dp are written before the
                        // height check, so both branches report them. For example, 300 px at
                        // density 3 is sent as 100.
                        resultObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        resultObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayHelper.pxToDpRounded(width));

                        int measuredHeight = container.getHeight();
                        if (measuredHeight <= 0)
                        {
                            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{});

                            // 高度未就绪时等待下一次布局，容器上只保留一个监听
                            final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () ->
                            {
                                // Reports whatever height the next global layout gives, even zero,
                                // and then removes the listener held in the tag, which normally
                                // means this listener unregisters itself.
                                int measuredHeight1 = container.getHeight();
                                try
                                {
                                    resultObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    resultObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayHelper.pxToDpRounded(measuredHeight1));
                                    String logOnResumed1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String logOnResumed1Msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + measuredHeight1;
                                    if (callback != null)
                                    {
                                        callback.call(resultObj.toString());
                                    }
                                }
                                catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                                Object tag1 = container.getTag();
                                if (tag1 instanceof ViewTreeObserver.OnGlobalLayoutListener)
                                {
                                    container.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag1);
                                    container.setTag(null);
                                }
                            };
                            // The tag holds the pending listener, and an older one is removed
                            // first. The tag is then overwritten whatever it held, so any other
                            // object stored there is lost.
                            Object tag = container.getTag();
                            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener)
                            {
                                container.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                            }
                            container.setTag(onGlobalLayoutListener);
                            container.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                        }
                        else
                        {
                            // The height is already known and is reported in dp; for example, 450
                            // px at density 3 is sent as 150.
                            resultObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayHelper.pxToDpRounded(measuredHeight));
                            String logOnResumed = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String logOnResumedMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + measuredHeight;
                            if (callback != null)
                            {
                                callback.call(resultObj.toString());
                            }
                        }
                    }
                    catch (JSONException ignore)
                    {
                    }

                });
            }

            // Reports status 3 without checking destroyed and without touching readyFlags, so an
            // earlier ready state stays in place.
            @Override
            public void onError()
            {
                try
                {
                    resultObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

                if (callback != null)
                {
                    callback.call(resultObj.toString());
                }

                String logOnError = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logOnErrorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Only status 2 goes into resultObj; the message text is not added. Nothing is
            // reported after destroy.
            @Override
            public void onMessage(String message)
            {
                if (destroyed)
                {
                    return;
                }
                try
                {
                    resultObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                if (callback != null)
                {
                    callback.call(resultObj.toString());
                }
                String logOnVisible = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logOnVisibleMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
            }

            // Reports status 6, then reapplies the visibility last stored for this id. Because
            // destroy empties adComponents, the lookup misses after destroy and the visibility
            // step is skipped.
            @Override
            public void onPause()
            {
                try
                {
                    resultObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                }
                catch (JSONException ignore)
                {
                }
                if (callback != null)
                {
                    callback.call(resultObj.toString());
                }
                String logOnPause = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logOnPauseMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                AdComponent2 adComponent = adComponents.get(adId);
                if (adComponent != null)
                {
                    AdRequest2 request1 = adComponent.getRequest();
                    ViewGroup container1 = request1.getContainer();
                    Boolean isVisibility = showFlags.get(adId);
                    FeedAdManager.this.container.setAdVisible(container1, isVisibility != null && isVisibility);
                }
            }

            // Reports status 4 and does not check destroyed.
            @Override
            public void onStop()
            {
                try
                {
                    resultObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                if (callback != null)
                {
                    callback.call(resultObj.toString());
                }
                String logOnStop = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logOnStopMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // Loading starts only after the listener is set, so any callback fired during load reaches
        // it. The component is returned whether it was new or reused.
        component.load();

        return component;
    }

    /**
     * Expects non-null data. It applies the stored visibility, treating a missing entry as hidden,
     * then calls show on the component.
     */
    public void updateVisibility(JSONObject data)
    {
        if (destroyed)
        {
            return;
        }
        if (adComponents == null)
        {
            return;
        }
        String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent2 component = adComponents.get(adId);

        if (component != null)
        {
            AdRequest2 request = component.getRequest();
            ViewGroup container = request.getContainer();
            Boolean isVisibility = showFlags.get(adId);
            this.container.setAdVisible(container, isVisibility != null && isVisibility);

            component.show();
        }
    }

    /**
     * Sets the flag first so that callbacks which check it stop reporting. It then removes the
     * container's views, drops the container reference and empties the component map, but it calls
     * nothing on the components themselves. readyFlags and showFlags are left as they are.
     */
    public void destroy()
    {
        destroyed = true;
        if (container != null)
        {
            container.removeAllViews();
        }
        container = null;
        if (adComponents != null)
        {
            adComponents.clear();
        }
    }
}
