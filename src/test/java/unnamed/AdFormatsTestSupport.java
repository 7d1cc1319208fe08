package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Shared set-up of the ad-format tests: a started CSJ SDK, an activity with an ad container, a recording listener. */
final class AdFormatsTestSupport {

    private AdFormatsTestSupport() {
    }

    static Activity activityWithContainer(FrameLayout[] containerOut) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        containerOut[0] = container;
        return activity;
    }

    static void startCsj(Activity activity) {
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001121").build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String message) {
            }
        });
        ShadowLooper.idleMainLooper();
    }

    static PositionConfigBean.PositionConfigItem slot(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        return item;
    }

    static ResourceState containerState(FrameLayout container) {
        ResourceState state = new ResourceState();
        state.setContainer(container);
        return state;
    }

    /** Records the loader's events by the names the ad core gives them. */
    static final class Events implements AdEventListener {
        final List<String> names = new ArrayList<>();

        @Override public void onAdLoaded() { names.add("loaded"); }
        @Override public void onAdRequested() { names.add("requested"); }
        @Override public void onAdExposed() { names.add("exposed"); }
        @Override public void onAdPending() { names.add("videoFinished"); }
        @Override public void onAdTimeout() { names.add("rewarded"); }
        @Override public void onAdPrepared() { names.add("shown"); }
        @Override public void onAdClicked() { names.add("clicked"); }
        @Override public void onAdClosed() { names.add("closed"); }
        @Override public void onAdFailed(String message) { names.add("failed"); }
        @Override public void onSkippedVideo() { names.add("skipped"); }
    }
}
