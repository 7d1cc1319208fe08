/*
 * Adapts a full-screen video ad from the TTAdSdk open ad SDK to the BiddingAdSource contract.
 * loadAd starts a request; the load callback stores the ad in fullScreenVideoAd, builds and
 * attaches an interaction listener, and then showAd plays that ad in a given Activity. SDK events
 * are passed on to the shared AdEventListener in the inherited listener field, and each is logged
 * with the tag, codeId and positionId fields. Load errors end in release() and reportLoadError.
 * The public static accessors read those inherited fields for the anonymous listeners, and several
 * accessors with different names return the same field. Each method also times itself and prints
 * the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * @description 穿山甲全屏视频广告源
 */
public class TtFullScreenVideoAd extends BiddingAdSource {
    /**
     * Set only in onFullScreenVideoAdLoad, so it stays null until a load succeeds; showAd's null
     * check depends on that. A later successful load replaces it, and onError does not clear it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built anew in each successful load callback, right after fullScreenVideoAd is stored. It is
     * kept in a field so showAd can attach it again before playing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to BiddingAdSource unchanged. The fields this class reads (tag,
     * codeId, positionId, listener, resourceState, application) are inherited, not declared here.
     */
    public TtFullScreenVideoAd(Context context, AdLoaderBase adLoaderBase,
                               PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdEventListener adEventListener, ResourceState resourceState, String str) {
        super(context, adLoaderBase, positionConfigItem, adEventListener, resourceState, str);
    }

    /**
     * Reads two nested fields of the loaded SDK ad, then calls a no-argument method on the inner
     * object, all through ReflectUtils with names produced by StringDecoder, and casts the result
     * to JSONObject. It expects fullScreenVideoAd to have been set by a successful load. A
     * reflection failure, or a result that is not a JSONObject (ClassCastException), escapes as
     * the declared Throwable.
     */
    @Override
    public Object getMediaExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the JSON object from the SDK ad's internal fields via reflection
        JSONObject object = (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The elapsed time is printed only when it exceeds the long constant, so the timing never
        // changes the returned object.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Starts an asynchronous request: the slot from createAdSlot() goes to the loader from
     * createAdNative2(), and every outcome arrives later in the anonymous listener. loadAd
     * therefore returns before any ad exists, and it does not reset fullScreenVideoAd, so an
     * earlier ad stays in place until a new one loads.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        createAdNative2().loadFullScreenVideoAd(createAdSlot(),
                new TTAdNative.FullScreenVideoAdListener() {
                    // Overload of the cache callback that receives the ad. It only runs the timing
                    // check, so nothing is stored or reported here; the elapsed value is taken
                    // right after the start time and covers no work.
                    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
                    public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709280218309L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Success path, and the order matters: the ad is stored first, then its extras
                    // are reported and the listeners are attached, and onAdLoaded fires last. A
                    // caller that reacts to onAdLoaded by calling showAd therefore finds both
                    // fullScreenVideoAd and interactionListener set.
                    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The unqualified toString() inside this anonymous class is the listener's
                        // own, not the ad source's, so the log line starts with the listener
                        // object's string.
                        LogUtils2.info(TtFullScreenVideoAd.getLoadTag(TtFullScreenVideoAd.this),
                                toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + TtFullScreenVideoAd.getCodeId(TtFullScreenVideoAd.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + TtFullScreenVideoAd.getPositionName(TtFullScreenVideoAd.this));
                        TtFullScreenVideoAd.this.fullScreenVideoAd = tTFullScreenVideoAd;
                        // Hands the SDK's media extra info for this ad to reportExtras, inherited
                        // from the base class, as soon as the ad is stored.
                        reportExtras(tTFullScreenVideoAd.getMediaExtraInfo());
                        // Each loaded ad gets its own new AppDownloadListener, set before the ad
                        // can be shown.
                        TtFullScreenVideoAd.this.fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                        interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            // Logs with the show tag, code id and position, and calls onAdPrepared
                            // on the listener. It then passes the resourceState title to
                            // AdReporter.process, or an empty string when resourceState is null.
                            @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                            public void onAdShow() {
                                long currentTimeMillis = System.currentTimeMillis();
                                LogUtils2.info(TtFullScreenVideoAd.getShowTag(TtFullScreenVideoAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + TtFullScreenVideoAd.getShowCodeId(TtFullScreenVideoAd.this)
                                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + TtFullScreenVideoAd.getShowPosition(TtFullScreenVideoAd.this));
                                // getShowListener and getShowCallback both return the same
                                // listener field, so this null check guards the call below.
                                if (TtFullScreenVideoAd.getShowListener(TtFullScreenVideoAd.this) != null) {
                                    TtFullScreenVideoAd.getShowCallback(TtFullScreenVideoAd.this).onAdPrepared();
                                }
                                // getAdInfo and getAdInfoDetail both read resourceState, so the
                                // null test guards getTitle; with no resourceState the reporter
                                // receives an empty string rather than null. The reporter is
                                // looked up by the application field through getAppContext.
                                AdReporter.getInstance(TtFullScreenVideoAd.getAppContext(TtFullScreenVideoAd.this)).process(TtFullScreenVideoAd.getAdInfo(TtFullScreenVideoAd.this) != null ? TtFullScreenVideoAd.getAdInfoDetail(TtFullScreenVideoAd.this).getTitle() : "");
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1709280218292L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // A tap on the video bar reaches the caller as onAdClicked; unlike
                            // show and complete, clicks send nothing to AdReporter.
                            @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                            public void onAdVideoBarClick() {
                                long currentTimeMillis = System.currentTimeMillis();
                                LogUtils2.info(TtFullScreenVideoAd.getClickTag(TtFullScreenVideoAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // getClickCallback and getClickListener read the same listener
                                // field, so the check and the call always agree.
                                if (TtFullScreenVideoAd.getClickCallback(TtFullScreenVideoAd.this) != null) {
                                    TtFullScreenVideoAd.getClickListener(TtFullScreenVideoAd.this).onAdClicked();
                                }
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1709280218292L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // A close produces two callbacks on the same listener, onAdRequested
                            // and then onAdClosed; both are skipped when listener is null.
                            @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                            public void onAdClose() {
                                long currentTimeMillis = System.currentTimeMillis();
                                LogUtils2.info(TtFullScreenVideoAd.getCloseTag(TtFullScreenVideoAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (TtFullScreenVideoAd.getCloseListener(TtFullScreenVideoAd.this) != null) {
                                    TtFullScreenVideoAd.getCloseCallback(TtFullScreenVideoAd.this).onAdRequested();
                                    // Runs after onAdRequested on every close, because the two
                                    // calls share the one null check.
                                    TtFullScreenVideoAd.getAdListener(TtFullScreenVideoAd.this).onAdClosed();
                                }
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1709280218292L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Completion becomes onAdPending on the listener, followed by a flush
                            // of AdReporter.
                            @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                            public void onVideoComplete() {
                                long currentTimeMillis = System.currentTimeMillis();
                                LogUtils2.info(TtFullScreenVideoAd.getCompleteTag(TtFullScreenVideoAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (TtFullScreenVideoAd.getCompleteListener(TtFullScreenVideoAd.this) != null) {
                                    TtFullScreenVideoAd.getCompleteCallback(TtFullScreenVideoAd.this).onAdPending();
                                }
                                // Outside the listener check, so the flush runs even when listener
                                // is null. The reporter is found by the same application field
                                // that onAdShow uses.
                                AdReporter.getInstance(TtFullScreenVideoAd.getApplication(TtFullScreenVideoAd.this)).flush();
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1709280218292L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Passes the skip on under the same method name, onSkippedVideo, on
                            // the shared listener, and sends nothing to AdReporter.
                            @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                            public void onSkippedVideo() {
                                long currentTimeMillis = System.currentTimeMillis();
                                LogUtils2.info(TtFullScreenVideoAd.getSkipTag(TtFullScreenVideoAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // getSkipListener and getSkipCallback read the same field, so the
                                // null check covers the call.
                                if (TtFullScreenVideoAd.getSkipListener(TtFullScreenVideoAd.this) != null) {
                                    TtFullScreenVideoAd.getSkipCallback(TtFullScreenVideoAd.this).onSkippedVideo();
                                }
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1709280218292L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        };
                        // The listener is attached as soon as the ad loads, and showAd attaches it
                        // again just before playing.
                        TtFullScreenVideoAd.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                        // onAdLoaded fires only after the ad, its download listener and its
                        // interaction listener are all in place. getLoadListener and
                        // getLoadCallback return the same field.
                        if (TtFullScreenVideoAd.getLoadListener(TtFullScreenVideoAd.this) != null) {
                            TtFullScreenVideoAd.getLoadCallback(TtFullScreenVideoAd.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709280218309L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Cache callback with no arguments. It only logs with the cache tag and the
                    // listener's own toString(), and it neither stores nor signals anything, so
                    // callers learn that an ad is ready only through onAdLoaded.
                    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
                    public void onFullScreenVideoCached() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(TtFullScreenVideoAd.getCacheTag(TtFullScreenVideoAd.this),
                                toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709280218309L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Failure path: logs the code id, position, SDK error code and message, then
                    // calls release() and reports the failure. fullScreenVideoAd is left as it
                    // was, so an ad from an earlier successful load stays set.
                    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
                    public void onError(int code, String str) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.error(TtFullScreenVideoAd.getTag(TtFullScreenVideoAd.this),
                                toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + TtFullScreenVideoAd.getErrorCodeId(TtFullScreenVideoAd.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + TtFullScreenVideoAd.getErrorPosition(TtFullScreenVideoAd.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        // release() is called first, and reportLoadError runs after it returns.
                        TtFullScreenVideoAd.release(TtFullScreenVideoAd.this);
                        // The reported string is the numeric code, a separator from StringDecoder,
                        // then the SDK message. For code 40001 and message msg, it is "40001", the
                        // separator, then "msg".
                        TtFullScreenVideoAd.reportFailure(TtFullScreenVideoAd.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709280218309L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plays the stored ad in the given Activity. If no ad has loaded, or the Activity is null, it
     * does nothing and no listener is told. The interaction listener is set again right before
     * showing.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the SDK ad manager for a bidding token for the same slot that createAdSlot() builds for
     * loading, passing true and 8 as the SDK's extra arguments. The token is returned unchanged,
     * and it does not depend on any ad having loaded.
     */
    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns true whether or not fullScreenVideoAd has loaded. What stops an unloaded ad from
     * being played is showAd's own null check.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the inherited tag; onError's log line reads it through this. A null argument throws
     * NullPointerException, as with every accessor below.
     */
    public static String getTag(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = tTFullScreenVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns codeId for the error log. getCodeId and getShowCodeId return the same field for the
     * load and show logs.
     */
    public static String getErrorCodeId(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = tTFullScreenVideoAd.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns positionId for the error log, the same value that getPositionName and
     * getShowPosition give.
     */
    public static String getErrorPosition(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = tTFullScreenVideoAd.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns codeId for the load-success log line, between the two decoded separators.
     */
    public static String getCodeId(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = tTFullScreenVideoAd.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns positionId, not a separate name field; the load-success log line ends with it.
     */
    public static String getPositionName(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = tTFullScreenVideoAd.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns tag for the load-success log. Every event log uses this one tag value, so the lines
     * differ only in their messages.
     */
    public static String getLoadTag(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = tTFullScreenVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns tag for the log line of the cache callback with no arguments.
     */
    public static String getCacheTag(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = tTFullScreenVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls the inherited release() on the given instance; the error path uses it before it
     * reports the failure.
     */
    public static void release(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        tTFullScreenVideoAd.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the combined code and message string, unchanged, to the inherited reportLoadError of
     * the given instance.
     */
    public static void reportFailure(TtFullScreenVideoAd tTFullScreenVideoAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        tTFullScreenVideoAd.reportLoadError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns tag for the onAdShow log line.
     */
    public static String getShowTag(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = tTFullScreenVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns codeId for the onAdShow log line, the same field that getCodeId reads.
     */
    public static String getShowCodeId(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = tTFullScreenVideoAd.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns positionId for the onAdShow log line.
     */
    public static String getShowPosition(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = tTFullScreenVideoAd.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns tag for the bar-click log line.
     */
    public static String getClickTag(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = tTFullScreenVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns tag for the skip log line.
     */
    public static String getSkipTag(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = tTFullScreenVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns tag for the completion log line.
     */
    public static String getCompleteTag(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = tTFullScreenVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited application; onVideoComplete uses it to get the AdReporter it flushes.
     */
    public static Application getApplication(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = tTFullScreenVideoAd.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns tag for the close log line.
     */
    public static String getCloseTag(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = tTFullScreenVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns listener for the null check before onAdLoaded; it reads the same field as
     * getLoadCallback.
     */
    public static AdEventListener getLoadListener(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = tTFullScreenVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same application field as getApplication; onAdShow uses it to get the AdReporter
     * it calls process on.
     */
    public static Application getAppContext(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = tTFullScreenVideoAd.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns listener for the close null check. That check guards both getCloseCallback and
     * getAdListener, since all three read one field.
     */
    public static AdEventListener getCloseListener(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = tTFullScreenVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener for the null check in onSkippedVideo.
     */
    public static AdEventListener getSkipListener(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = tTFullScreenVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns resourceState; onAdShow uses it only to test for null before reading the title
     * through getAdInfoDetail.
     */
    public static ResourceState getAdInfo(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ResourceState resourceState = tTFullScreenVideoAd.resourceState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resourceState;
    }

    /**
     * Returns listener; it is the object onAdClicked is called on in the bar-click handler.
     */
    public static AdEventListener getClickListener(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = tTFullScreenVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener for the null check in onAdShow.
     */
    public static AdEventListener getShowListener(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = tTFullScreenVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener; onAdLoaded is called on it once the load listener check passes.
     */
    public static AdEventListener getLoadCallback(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = tTFullScreenVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener for the null check in onVideoComplete; the flush after it does not depend
     * on this check.
     */
    public static AdEventListener getCompleteListener(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = tTFullScreenVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns resourceState, the same object getAdInfo returns; onAdShow reads its title through
     * this.
     */
    public static ResourceState getAdInfoDetail(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ResourceState resourceState = tTFullScreenVideoAd.resourceState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resourceState;
    }

    /**
     * Returns listener; onAdRequested is called on it first when the ad closes.
     */
    public static AdEventListener getCloseCallback(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = tTFullScreenVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener; onSkippedVideo is called on it after the skip check.
     */
    public static AdEventListener getSkipCallback(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = tTFullScreenVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener; onAdClosed is called on it after onAdRequested, guarded by the
     * getCloseListener check.
     */
    public static AdEventListener getAdListener(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = tTFullScreenVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener for the bar-click null check, the same field getClickListener returns.
     */
    public static AdEventListener getClickCallback(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = tTFullScreenVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener; onAdPrepared is called on it when the ad is shown.
     */
    public static AdEventListener getShowCallback(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = tTFullScreenVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener; onAdPending is called on it when the video completes, before AdReporter is
     * flushed.
     */
    public static AdEventListener getCompleteCallback(TtFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = tTFullScreenVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
