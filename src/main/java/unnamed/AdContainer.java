/*
 * Wraps one ad load for a view group. The constructor finds the hosting Activity, builds an
 * AdLoadController2 around a ResourceState that holds the container, and registers a listener on
 * it. When the loader reports loaded, the listener asks it to load into that Activity. When the
 * loader reports prepared, the last child of the container in the loader's callback state becomes
 * the content view. When the ad closes, the item listener set through setListener receives the
 * config. loadAdWithRetry either releases an existing content view or reloads within a retry
 * bound, and release drops the loader, view and listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class AdContainer {
    /**
     * Reload bound. The check is retryCount > MAX_RETRY and the count rises after the check, so
     * reloads run while the count is 0 through 5, six in all, before later calls return early.
     */
    private static final int MAX_RETRY = 5;
    /**
     * Written by setListener and cleared by release; onAdClosed reads it and checks it for null
     * first.
     */
    private ContentBaiduInfoItemXmView.ItemListener listener;
    /**
     * Last child of the ad container, captured in onAdPrepared; while it is non-null,
     * loadAdWithRetry releases it instead of reloading.
     */
    private View contentView;
    /**
     * Stays null when the container's context has no Activity, and becomes null after release;
     * loadAdWithRetry and onAdPrepared check for this.
     */
    private AdLoadController2 adLoader;
    /**
     * Counts reloads started by loadAdWithRetry; nothing in this class resets it.
     */
    private int retryCount;

    public AdContainer(final ViewGroup container, final TextHolder config) {
        ResourceState resourceState = new ResourceState();
        resourceState.setContainer(container);
        // With no Activity the constructor returns here, so no loader or ad listener is set and
        // loadAdWithRetry always returns early for this instance.
        final Activity activity = ActivityUtils.getActivityByContext(container.getContext());
        if (null == activity) {
            return;
        }
        this.adLoader = new AdLoadController2(
                activity,
                new StringHolder(config.getText()),
                resourceState
        );
        // The anonymous listener reaches the enclosing instance's private fields through the
        // static accessors below.
        adLoader.setAdListener(new AdListenerAdapter() {
            @Override
            public void onAdPrepared() {
                long start = System.currentTimeMillis();
                // release may have cleared the loader before this callback fires, so a null loader
                // ends the callback without touching the content view.
                AdLoadController2 loader = getAdLoader(AdContainer.this);
                if (loader == null) {
                    long end = System.currentTimeMillis();
                    long taskTime = (end - start);
                    if (taskTime > 1709280217985L) {
                        System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                ResourceState adCallback = getAdLoader(AdContainer.this).getAdCallback();
                ViewGroup adContainer = null;
                if (adCallback == null) {
                    adContainer = null;
                } else {
                    // The container comes from the loader's callback state, which wraps the same
                    // ResourceState passed in above.
                    adContainer = adCallback.getContainer();
                }
                if (adContainer != null) {
                    // The newest child is taken as the ad view; on an empty container the index is
                    // -1 and ViewGroup.getChildAt returns null, so the content view becomes null.
                    View popContent = adContainer.getChildAt(adContainer.getChildCount() - 1);
                    setContentView(AdContainer.this, popContent);
                }
                long end = System.currentTimeMillis();
                long taskTime = (end - start);
                if (taskTime > 1709280217985L) {
                    System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                // Uses the Activity resolved in the constructor, which the closure captures.
                getAdLoader(AdContainer.this).loadAd(activity);
                long end = System.currentTimeMillis();
                long taskTime = (end - start);
                if (taskTime > 1709280217985L) {
                    System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long start = System.currentTimeMillis();
                if (null != getListener(AdContainer.this)) {
                    // Hands back the same config object the container was built with.
                    getListener(AdContainer.this).onItemReady(config);
                }
                long end = System.currentTimeMillis();
                long taskTime = (end - start);
                if (taskTime > 1709280217985L) {
                    System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Static accessors that let the anonymous listener read and write the enclosing instance's
     * fields.
     */
    public static ContentBaiduInfoItemXmView.ItemListener getListener(AdContainer container) {
        long start = System.currentTimeMillis();
        ContentBaiduInfoItemXmView.ItemListener listener2 = container.listener;
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280217985L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }

    /**
     * Stores the view and returns it unchanged.
     */
    public static View setContentView(AdContainer container, View view) {
        long start = System.currentTimeMillis();
        container.contentView = view;
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280217985L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static AdLoadController2 getAdLoader(AdContainer container) {
        long start = System.currentTimeMillis();
        AdLoadController2 loader = container.adLoader;
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280217985L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Asks the loader to schedule its cleanup before dropping the reference, so later
     * loadAdWithRetry calls return early and onAdPrepared ignores late callbacks.
     */
    public void release() {
        long start = System.currentTimeMillis();
        if (this.adLoader != null) {
            this.adLoader.scheduleCleanup();
            this.adLoader = null;
        }
        this.contentView = null;
        this.listener = null;
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280217985L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(ContentBaiduInfoItemXmView.ItemListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280217985L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getContentView() {
        long start = System.currentTimeMillis();
        View view = this.contentView;
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280217985L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 已有内容视图时交给ViewUtils3处理，
     * 否则在有加载器且未超过最大重试次数时重新加载广告
     */
    public void loadAdWithRetry() {
        long start = System.currentTimeMillis();
        if (contentView != null) {
            // With a view already present, the view is released, no reload starts and the retry
            // count stays the same.
            ViewUtils3.releaseView(contentView);
        } else if (retryCount > MAX_RETRY || adLoader == null) {
            long end = System.currentTimeMillis();
            long taskTime = (end - start);
            if (taskTime > 1709280217985L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // The count rises before the reload call, so a reload that throws still uses up one
            // attempt.
            retryCount++;
            adLoader.reloadWithLog();
        }
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280217985L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
