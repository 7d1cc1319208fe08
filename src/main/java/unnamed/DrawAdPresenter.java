/*
 * Loads a single Kuaishou draw ad once runWhenSdkReady lets the load run, and keeps it in drawAd;
 * showAd then adds its draw view to the container. The SDK's interaction callbacks become the ad
 * listener's events: a show becomes onAdPrepared, a click onAdClicked, and the end of the video
 * onAdPending. A load must succeed before showAd has anything to add.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 快手 Draw 视频流广告：加载一条，展示时把视频视图放进广告容器，展示、点击、播放完成回调给广告监听。
 */
public class DrawAdPresenter extends KsBiddingAd {

    private KsDrawAd drawAd;

    public DrawAdPresenter(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener adListener, ResourceState adContainer, String tag) {
        super(context, adLoaderBase, positionConfig, adListener, adContainer, tag);
    }

    @Override
    public void loadAd() {
        // The builder is final because the deferred lambda captures it; the scene asks for exactly
        // one ad, so only the first list element matters.
        final KsScene.Builder sceneBuilder = buildSceneBuilder();
        sceneBuilder.adNum(1);
        runWhenSdkReady(() -> loadDrawAd(sceneBuilder));
    }

    private void loadDrawAd(KsScene.Builder sceneBuilder) {
        KsAdSDK.getLoadManager().loadDrawAd(sceneBuilder.build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // A failed load ends loading before the error is reported, the same order the
                // empty-result branch keeps.
                finishLoading();
                reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                // A null or empty list, or a null first ad, counts as a failed load rather than a
                // success with no ad.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    finishLoading();
                    reportLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                drawAd = list.get(0);
                applyExtraData(drawAd.getMediaExtraInfo());
                // The interaction listener is attached before onAdLoaded is sent, so a showAd
                // called from that event already has its show and click callbacks wired.
                drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (eventListener != null) {
                            eventListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (eventListener != null) {
                            eventListener.onAdPrepared();
                        }
                    }

                    // Start, pause, resume and play errors are not passed on; only show, click and
                    // play end reach the listener.
                    @Override
                    public void onVideoPlayStart() {
                    }

                    @Override
                    public void onVideoPlayPause() {
                    }

                    @Override
                    public void onVideoPlayResume() {
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        if (eventListener != null) {
                            eventListener.onAdPending();
                        }
                    }

                    @Override
                    public void onVideoPlayError() {
                    }
                });
                if (eventListener != null) {
                    eventListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // With no ad, activity, container or container view this does nothing and reports nothing.
        if (drawAd != null && activity != null && adContainer != null && adContainer.getContainer() != null) {
            adContainer.getContainer().addView(drawAd.getDrawView(activity));
        }
    }

    @Override
    public boolean usesContainer() {
        return true;
    }
}
