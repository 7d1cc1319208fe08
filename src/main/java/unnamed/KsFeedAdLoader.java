/*
 * Loads one feed ad through the KsAdSDK library, puts its view into a container and passes its
 * events to the shared AdEventListener. loadAd builds a scene for a single ad, sized to the
 * container width when known, and hands the request to runWhenSdkReady. The load callback then
 * stores the first ad, sets up an interaction listener and reports success, no ad or error. showAd
 * attaches the stored ad's view later. The anonymous listeners use the static accessors, where
 * every callback getter returns the same eventListener and every tag getter returns the same tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdLoader extends KsBiddingAd {

    private KsFeedAd feedAd;

    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener adListener, ResourceState adContainer, String tag) {
        super(context, adLoaderBase, positionConfig, adListener, adContainer, tag);
    }

    @Override
    public void loadAd() {
        final KsScene.Builder sceneBuilder = buildSceneBuilder();
        // Only one ad is asked for, which matches the callback using only the first list element.
        sceneBuilder.adNum(1);
        if (adContainer != null && adContainer.getContainer() != null) {
            int width = adContainer.getContainer().getWidth();
            // A container that has not been laid out yet reports width 0, so no width is set and
            // the SDK's own default applies; a 720-pixel container sets width 720.
            if (width != 0) {
                sceneBuilder.width(width);
            }
        }
        // The width is read now, not when the deferred request runs, because the builder is
        // already configured before the lambda captures it.
        runWhenSdkReady(() -> loadFeedAd(sceneBuilder));
    }

    private void loadFeedAd(KsScene.Builder sceneBuilder) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String msg) {
                LogUtils2.error(getCodeTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Loading is ended before the failure is reported, the same order the no-ad path
                // uses below.
                finishLoadingOnError(KsFeedAdLoader.this);
                // The reported text joins the numeric error code and the SDK message with a
                // decoded separator.
                notifyLoadError(KsFeedAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                LogUtils2.error(getLogTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a null first element all fall through to the
                // no-ad path.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    setFeedAd(KsFeedAdLoader.this, list.get(0));
                    applyExtraData(getFeedAd(KsFeedAdLoader.this).getMediaExtraInfo());
                    // Video sound is switched off before the ad is shown.
                    getFeedAd(KsFeedAdLoader.this).setVideoSoundEnable(false);
                    // The listener is kept in a field so that showAd can attach it again each time
                    // it adds the view.
                    setInteractionListener(KsFeedAdLoader.this, new KsFeedAd.AdInteractionListener() {
                        @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
                        public void onAdClicked() {
                            LogUtils2.info(getSlotTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The null check uses one getter and the call uses another, but both
                            // return eventListener, so the check does guard the call.
                            if (getClickCallback(KsFeedAdLoader.this) != null) {
                                getClickListener(KsFeedAdLoader.this).onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils2.info(getPositionTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getShowCallback(KsFeedAdLoader.this) != null) {
                                getShowListener(KsFeedAdLoader.this).onAdPrepared();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            LogUtils2.info(getAdTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getDislikeCallback(KsFeedAdLoader.this) != null) {
                                // A dislike tap is passed on as a close event, guarded by the same
                                // eventListener check.
                                getClosedCallback(KsFeedAdLoader.this).onAdClosed();
                            }
                        }

                        // Download tips dialog events are not passed on.
                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }
                    });
                    getFeedAd(KsFeedAdLoader.this).setAdInteractionListener(getInteractionListener(KsFeedAdLoader.this));
                    // Both branches return, so with no listener a successful load produces no
                    // notification.
                    if (getLoadCallback(KsFeedAdLoader.this) != null) {
                        getLoadListener(KsFeedAdLoader.this).onAdLoaded();
                        return;
                    }
                    return;
                }
                // Reached only when no usable ad came back; it is reported through the same error
                // channel as a failed load.
                finishLoadingOnEmpty(KsFeedAdLoader.this);
                notifyNoAd(KsFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    // Reads the SDK's internal AdInfo from the loaded feed ad by reflection.
    @Override
    public Object getAdInfo() throws Throwable {
        // The field name comes from StringDecoder; if the ad's class has no such field,
        // NoSuchFieldException goes to the caller, and calling this before a load throws a
        // NullPointerException on feedAd.
        Field declaredField = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        return (AdInfo) declaredField.get(feedAd);
    }

    @Override
    public void showAd(Activity activity) {
        // The parent check stops the same view from being added twice, because Android's addView
        // throws when the child already has a parent; getFeedView is called again below for the
        // view that is actually added.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null && adContainer != null && adContainer.getContainer() != null) {
            // The stored listener is set again on each show, after the one set at load time.
            feedAd.setAdInteractionListener(interactionListener);
            adContainer.getContainer().addView(feedAd.getFeedView(activity));
        }
    }

    @Override
    public boolean usesContainer() {
        // Returns true because showAd puts the ad into adContainer rather than showing its own
        // window.
        return true;
    }

    public static void notifyLoadError(KsFeedAdLoader ksFeedAdLoader, String str) {
        // Both the error and the no-ad paths end here, so callers cannot tell them apart by this
        // call.
        ksFeedAdLoader.reportLoadError(str);
    }

    public static AdEventListener getDislikeCallback(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.eventListener;
    }

    public static AdEventListener getShowCallback(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.eventListener;
    }

    public static void finishLoadingOnEmpty(KsFeedAdLoader ksFeedAdLoader) {
        // Does the same as finishLoadingOnError; the two names only mark which path calls it.
        ksFeedAdLoader.finishLoading();
    }

    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.interactionListener;
    }

    public static AdEventListener getClosedCallback(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.eventListener;
    }

    public static AdEventListener getLoadCallback(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.eventListener;
    }

    public static String getAdTag(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.tag;
    }

    public static void notifyNoAd(KsFeedAdLoader ksFeedAdLoader, String str) {
        ksFeedAdLoader.reportLoadError(str);
    }

    public static AdEventListener getLoadListener(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.eventListener;
    }

    public static void finishLoadingOnError(KsFeedAdLoader ksFeedAdLoader) {
        ksFeedAdLoader.finishLoading();
    }

    public static String getLogTag(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.tag;
    }

    public static String getSlotTag(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.tag;
    }

    public static AdEventListener getShowListener(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.eventListener;
    }

    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdLoader ksFeedAdLoader, KsFeedAd.AdInteractionListener adInteractionListener) {
        // Returns the argument, so a call can be used as an expression.
        ksFeedAdLoader.interactionListener = adInteractionListener;
        return adInteractionListener;
    }

    public static KsFeedAd setFeedAd(KsFeedAdLoader ksFeedAdLoader, KsFeedAd ksFeedAd) {
        ksFeedAdLoader.feedAd = ksFeedAd;
        return ksFeedAd;
    }

    public static AdEventListener getClickCallback(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.eventListener;
    }

    public static String getCodeTag(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.tag;
    }

    public static AdEventListener getClickListener(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.eventListener;
    }

    public static KsFeedAd getFeedAd(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.feedAd;
    }

    public static String getPositionTag(KsFeedAdLoader ksFeedAdLoader) {
        return ksFeedAdLoader.tag;
    }
}
