package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 比价类
 */
public class AdLoader3 {
    //用于输出日志的标签
    public final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    //缓存比价的超时时间,-1表示没有缓存
    private int cachedTimeout = -1;

    //已加载了的时间
    private final AtomicInteger loadedSeconds = new AtomicInteger(-1);

    //是否已回调加载成功
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    //第一类广告是否加载成功
    private final AtomicBoolean adDisplayed = new AtomicBoolean(false);

    //第二类广告是否加载成功
    private final AtomicBoolean primaryRequested = new AtomicBoolean(false);

    //第一类广告是否失败
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);

    //第二类广告是否失败
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);

    //是否已经超时
    private final AtomicBoolean timeoutReached = new AtomicBoolean(false);

    //对象锁
    private final Object lock = new Object();

    /**
     * Set in load when a secondary ad id is given. onAdFailed uses it to decide whether one
     * failure is final or whether both ads must fail before the failure callback fires.
     */
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);

    /**
     * Built on each load call and shared by both ad listeners and the timer callbacks.
     * onPreTimeout only uses it once primaryRequested is set, which happens inside a listener
     * created after this is assigned.
     */
    private AdDelegate delegate;
    //用于计算超时的Handler
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    //广告聚合回调
    private AdCallback callback;

    //第一类广告组件
    private AdComponent2 primaryAd;

    //第二类广告组件
    private AdComponent2 secondaryAd;

    //主线程的Handler,用于处理超时回调
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    //当前的广告
    private AdComponent2 currentAd;

    /**
     * Internal event sink that the primary and secondary listeners report into. load implements it
     * by turning these events into AdCallback calls.
     */
    public interface AdDelegate {
        void onAdResult(boolean isReady);

        void onAdClosed();

        void onPrimaryResult(boolean isReady);

        void onSecondaryResult(boolean isReady);

        void onAdSkipped();

        void onAdClicked();

        void onAdFailed(String msg);

        void onAdLoaded();
    }


    /**
     * Starts both loads in order. The delegate is assigned first because the listeners built in
     * loadPrimary and loadSecondary call it. Then the primary ad is requested, then the secondary
     * one if its id is non-empty. The comparison window is not started here; scheduleTimeouts
     * posts those timers.
     */
    public void load(@NonNull Context activity
            , @NonNull String keyId
            , @Nullable String secondaryAdId
            , @NonNull ViewGroup container) {
        delegate = new AdDelegate() {
            public boolean clicked = false;

            // Shared by the three result methods, so primary, secondary and generic readiness all
            // reach the caller as one onAdStateChanged(isReady) call. Without a callback set, the
            // event is dropped.
            private void triggerAdResult(boolean isReady) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onAdStateChanged(isReady);
                }
            }

            @Override
            public void onAdResult(boolean isReady) {
                triggerAdResult(isReady);
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onPrimaryResult(boolean isReady) {
                triggerAdResult(isReady);
            }

            @Override
            public void onSecondaryResult(boolean isReady) {
                triggerAdResult(isReady);
            }

            @Override
            public void onAdSkipped() {
                if (callback != null) {
                    callback.onAdSkipped();
                }
            }

            @Override
            public void onAdClicked() {
                // Only records the click on this delegate; nothing is forwarded to AdCallback.
                clicked = true;
            }

            @Override
            public void onAdFailed(String msg) {
                // With two ads a single failure is not final. callback.onAdFilled fires only once
                // both failure flags are set, and if the other ad has already loaded, the failure
                // is turned into a load result instead.
                if (hasSecondary.get()) {
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String s = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + msg;
                        // Stops the pending comparison timers so onPreTimeout and onTimeout cannot
                        // report anything after the final failure.
                        clearTimeouts();
                        if (callback != null) {
                            callback.onAdFilled();
                        }
                        return;
                    }
                    //另一类广告已加载成功时按加载成功处理
                    if (adDisplayed.get() || primaryRequested.get()) {
                        // adDisplayed marks a loaded primary ad and primaryRequested a loaded
                        // secondary one. For example, a primary failure after the secondary has
                        // loaded clears the timers and reports a load at once.
                        clearTimeouts();
                        onAdLoaded();
                    }

                } else {
                    // Without a secondary ad only the primary failure flag matters, and it ends
                    // the load immediately.
                    if (primaryFailed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String s = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + msg;
                        clearTimeouts();
                        if (callback != null) {
                            callback.onAdFilled();
                        }
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // Shares the lock with onTimeout so a load and a timeout are not both reported.
                // Once timeoutReached is set this does nothing, and once cancelled is set
                // onTimeout does nothing.
                synchronized (lock) {
                    if (!timeoutReached.get()) {
                        clearTimeouts();
                        if (callback != null) {
                            if (!cancelled.get()) {
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                callback.onAdLoaded();
                                // Set after the callback, so callback.onAdLoaded fires at most
                                // once even if both ads and onPreTimeout call this. It stays false
                                // while no callback is set, so a later call with a callback still
                                // reports.
                                cancelled.set(true);
                            }
                        }
                    }
                }
            }
        };
        //开启第二类
        if (!TextUtils.isEmpty(secondaryAdId)) {
            // TextUtils.isEmpty is true for both null and an empty string, so either leaves the
            // loader in single-ad mode.
            hasSecondary.set(true);
        }
        //加载第一类广告
        loadPrimary(activity, keyId, container, delegate);
        //加载第二类广告
        if (hasSecondary.get()) {
            loadSecondary(activity, secondaryAdId, container, delegate);
        }
    }

    /**
     * Configuration bean mapped from JSON by fastjson using the timeout and userGroup keys.
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeout;
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Returns null rather than an empty array when userGroup is absent, so callers must check.
         * The separator goes to String.split and is therefore read as a regular expression.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                return null;
            }
        }
    }


    /**
     * Creates the primary ad component with auto-show on, wires its listener events into the
     * delegate, then starts loading. The listener exists before primaryAd is assigned, so
     * isAdReady checks for null.
     */
    private void loadPrimary(Context activity, String adId, ViewGroup container, @NonNull AdDelegate delegate) {
        AdRequest2 request = new AdRequest2();
        request.setContext(activity);
        request.setAdId(adId);
        request.setContainer(container);
        request.setAutoShow(true);
        request.setScene(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        //创建AdComponent
        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, new AdEventListenerAdapter() {
            // Ready only when the component and its ad info exist and the provider reports that ad
            // id as ready.
            private boolean isAdReady() {
                return primaryAd != null && primaryAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdReady(primaryAd.getAdInfo().getAdId());
            }

            @Override
            public void onStart() {
                // Removes any show timeout that show posted on timeoutHandler before forwarding
                // readiness.
                timeoutHandler.removeCallbacksAndMessages(null);
                delegate.onPrimaryResult(isAdReady());
            }

            @Override
            public void onCancel() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Marks the primary ad as loaded for show and onAdFailed, then reports the load at
                // once, without waiting for the comparison window as the secondary ad does.
                adDisplayed.set(true);
                delegate.onAdLoaded();
            }

            @Override
            public void onPause() {
                timeoutHandler.removeCallbacksAndMessages(null);

                delegate.onAdResult(isAdReady());
            }

            @Override
            public void onMessage(String msg) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String s = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + msg;
                timeoutHandler.removeCallbacksAndMessages(null);
                // Must be set before onAdFailed runs, because onAdFailed reads this flag to decide
                // whether the load has failed.
                primaryFailed.set(true);
                delegate.onAdFailed(msg);
            }

            @Override
            public void onResume() {
                timeoutHandler.removeCallbacksAndMessages(null);
                delegate.onSecondaryResult(isAdReady());
            }


            @Override
            public void onStop() {
                super.onStop();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                delegate.onAdSkipped();
            }

            @Override
            public void onError() {
                // The listener's onError is mapped to the delegate's click event.
                delegate.onAdClicked();
            }

            @Override
            public void onEvent(AdError2 e) {
                super.onEvent(e);
                timeoutHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String s = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + e.getMessage() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // An onEvent error is reported as a close after clearing the show timeout; the
                // secondary listener has no such mapping.
                delegate.onAdClosed();
            }
        });
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{});
        //开始Loading
        startAd(primaryAd);
    }


    /**
     * Both loaders go through here so that prepare always runs before load on the component.
     */
    private void startAd(AdComponent2 primaryAd) {
        primaryAd.prepare();
        primaryAd.load();
    }

    /**
     * Runs just before the comparison window ends. It records the window in whole seconds (3000 ms
     * becomes 3), which lets a later secondary load report itself, and it reports now if the
     * secondary ad has already loaded.
     */
    private void onPreTimeout(int timeout) {
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{}) + timeout + StringDecoder.decode(new byte[]{}, new byte[]{});
        loadedSeconds.set(timeout / 1000);
        if (primaryRequested.get()) {
            delegate.onAdLoaded();
        }
    }

    /**
     * Posted by show once the show timeout elapses, and closes whichever ad show chose. The
     * timeout argument only feeds the log string.
     */
    private void onSecondaryTimeout(int timeout) {
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (currentAd != null) {
            currentAd.close();
        }
    }

    /**
     * Fires after the maximum wait and records it in whole seconds (5000 becomes 5). If no load
     * has been reported, it marks the loader as timed out under the lock, which blocks any later
     * onAdLoaded, and tells the callback.
     */
    private void onTimeout(int timeout) {
        loadedSeconds.set(timeout / 1000);
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{}) + loadedSeconds.get() + StringDecoder.decode(new byte[]{},
                new byte[]{});

        //设置比价的超时，到达超时时间不会再比价了，进入展示阶段
        synchronized (lock) {
            if (!cancelled.get()) {
                timeoutReached.set(true);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onAdTimeout();
                }
            }
        }
    }


    /**
     * 计算超时时间,使用配置的超时时间和最大超时时间之中的较小值
     *
     * @return 超时时间
     */
    private int computeTimeoutMillis() {
        // Example: a remote timeout of 3 seconds gives 3000 ms, which is kept under a 5000 ms
        // maximum. A timeout of 10 seconds gives 10000 and is capped to 5000. Equal values return
        // the maximum.
        int timeoutSeconds = getTimeoutSeconds();
        int millis = timeoutSeconds * 1000;
        int maxMillis = AdConfigProvider.getInstance().getMaxTimeoutMillis();
        return millis >= maxMillis ? maxMillis : millis;
    }


    /**
     * Mirrors loadPrimary for the secondary ad id. Its listener does not clear the show timeout,
     * and a successful load waits for the comparison window.
     */
    private void loadSecondary(Context activity, String secondaryAdId, ViewGroup container, AdDelegate delegate) {
        AdRequest2 request = new AdRequest2();
        request.setContext(activity);
        request.setAdId(secondaryAdId);
        request.setContainer(container);
        request.setAutoShow(true);
        request.setScene(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        //创建AdComponent
        secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, new AdEventListenerAdapter() {
            private boolean isAdReady() {
                return secondaryAd != null && secondaryAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdReady(secondaryAd.getAdInfo().getAdId());
            }

            @Override
            public void onStart() {
                delegate.onPrimaryResult(isAdReady());
            }

            @Override
            public void onCancel() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Recorded even when the report is deferred, so onPreTimeout and show still see
                // the secondary ad as loaded.
                primaryRequested.set(true);
                //已超过比价时间才直接回调加载成功
                if (loadedSeconds.get() * 1000 >= computeTimeoutMillis()) {
                    // loadedSeconds starts at -1, so before onPreTimeout the left side is -1000
                    // and the load stays unreported. After a 3000 ms window it is 3000 >= 3000 and
                    // reports at once.
                    delegate.onAdLoaded();
                }
            }

            @Override
            public void onPause() {
                delegate.onAdResult(isAdReady());
            }

            @Override
            public void onMessage(String msg) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String s = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + msg;
                // Set before onAdFailed so the both-failed check there can see it.
                secondaryFailed.set(true);
                delegate.onAdFailed(msg);
            }

            @Override
            public void onResume() {
                delegate.onSecondaryResult(isAdReady());
            }


            @Override
            public void onStop() {
                super.onStop();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                delegate.onAdSkipped();
            }

            @Override
            public void onError() {
                delegate.onAdClicked();
            }
        });
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{}) + secondaryAdId;
        startAd(secondaryAd);
    }

    /**
     * 设置比价延迟基准时间
     */
    public void scheduleTimeouts() {
        // Drops any timers from a previous schedule so only one comparison window is pending.
        clearTimeouts();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Holds the getMaxTimeoutMillis value, which is used below directly as a millisecond delay
        // for the final timeout.
        int timeoutSeconds = AdConfigProvider.getInstance().getMaxTimeoutMillis();
        int timeoutMillis = computeTimeoutMillis();
        //添加比价延迟基准时间
        if (timeoutMillis > 0) {
            // Posted 10 ms before the window ends, e.g. at 2990 ms for a 3000 ms window. A window
            // of zero or less posts no pre-timeout, so loadedSeconds stays at -1.
            mainHandler.postDelayed(() -> onPreTimeout(timeoutMillis), timeoutMillis - 10);
        }
        //添加最大超时时间
        mainHandler.postDelayed(() -> onTimeout(timeoutSeconds), timeoutSeconds);
    }

    /**
     * 清除比价延迟基准时间
     */
    public void clearTimeouts() {
        // Removes every task on mainHandler, both the pre-timeout and the final timeout. The show
        // timeout lives on timeoutHandler and is left as it is.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Fetches the remote timeout once and caches it. Because -1 marks the cache as empty, a remote
     * value of -1 is fetched again on every call.
     */
    public int getTimeoutSeconds() {
        if (cachedTimeout == -1) {
            RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
            cachedTimeout = remoteConfig.getTimeout();
        }
        return cachedTimeout;
    }


    /**
     * Chooses which loaded ad to display: the primary ad by default, or the secondary one when
     * only it loaded or its price is strictly higher. For example, 1.5 against 2.0 picks the
     * secondary ad, and a tie keeps the primary. It then shows that ad and arms the show timeout,
     * or, with nothing loaded, cancels a pending one.
     */
    public void show(Activity activity) {

        // Reset first so a previous choice is never reused when neither ad has loaded.
        currentAd = null;
        if (adDisplayed.get()) {
            currentAd = primaryAd;
        }
        // 比价逻辑
        if (primaryRequested.get()) {
            if (currentAd == null) {
                currentAd = secondaryAd;
                String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                // Reaching here means both the primary and the secondary ad reported a load.
                double primaryPrice = currentAd.getAdInfo().getPrice();
                double secondaryPrice = secondaryAd.getAdInfo().getPrice();
                String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPrice;
                // 第二类价格更高时展示第二类
                if (secondaryPrice > primaryPrice) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        }
        if (currentAd != null) {
            currentAd.beforeShow();
            currentAd.show(activity);
            String adInfo = currentAd.getSourceInfo() != null ? currentAd.getSourceInfo()
                    .getAdId() : "";
            String s = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adInfo;
            // 展示超时控制
            int timeoutSec = AdConfigProvider.getInstance().getShowTimeoutSeconds();
            // A value of -1 from the config disables the show timeout. Any other value is in
            // seconds and is multiplied as a long, so large values do not overflow int.
            if (timeoutSec != -1) {
                timeoutHandler.removeCallbacksAndMessages(null); // 清除之前任务
                // Because the previous task is removed just above, a repeated show call leaves
                // only one pending show timeout.
                timeoutHandler.postDelayed(() -> {
                    onSecondaryTimeout(timeoutSec);
                }, timeoutSec * 1000L);
            } else {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            timeoutHandler.removeCallbacksAndMessages(null); // 清除之前任务
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Null until show chooses an ad, and null again after a show call in which no ad had loaded.
     */
    public AdComponent2 getCurrentAd() {
        return currentAd;
    }


    /**
     * Outward events for the caller. With a callback set, onAdLoaded and onAdTimeout are decided
     * under the shared lock, so once one is reported the other is not.
     */
    public interface AdCallback {
        void onAdStateChanged(boolean isReady);

        void onAdClosed();

        void onAdTimeout();

        void onAdFilled();

        void onAdSkipped();

        void onAdLoaded();
    }

    /**
     * Events that arrive before this is called are dropped, since every forwarding path checks for
     * a null callback.
     */
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * Destroys both components and clears the fields, so their isAdReady checks return false
     * afterwards. A second call does nothing because of the null checks.
     */
    public void release() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }
    }
}
