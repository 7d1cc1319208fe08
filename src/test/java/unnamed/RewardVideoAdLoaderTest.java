/*
 * Drives the reward-video and full-screen-video loaders on top of a started CSJ SDK under
 * Robolectric and records the listener callbacks they fire, in order. Each test first builds an
 * activity holding a FrameLayout container, which also registers components and initialises
 * SdkCore. It then starts TTAdSdk and calls startLoad and showAd, idling the main looper after
 * each step so that posted callbacks run before the assertions. AdFormatsTestSupport gathers these
 * steps, and Events turns each callback into a name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The reward-video and full-screen-video job the drama unlock rests on: load, show, (reward once,) video finished, closed. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdLoaderTest {

    @Test
    public void rewardVideoReportsShowRewardAndCloseInOrder() {
        // A one-element array acts as an out parameter, so activityWithContainer can return both
        // the activity and its container.
        FrameLayout[] container = new FrameLayout[1];
        Activity activity = AdFormatsTestSupport.activityWithContainer(container);
        AdFormatsTestSupport.startCsj(activity);
        AdFormatsTestSupport.Events events = new AdFormatsTestSupport.Events();
        RewardVideoAdLoader loader = new RewardVideoAdLoader(activity, new AdSdkInitializer(), AdFormatsTestSupport.slot("945001"),
                events, AdFormatsTestSupport.containerState(container[0]), "unlock");

        loader.startLoad();
        // Callbacks posted to the main looper only run once it is idled; without this the list
        // would still be empty.
        ShadowLooper.idleMainLooper();
        // After loading alone only "loaded" is recorded, because showing has not begun.
        assertEquals(Arrays.asList("loaded"), events.names);

        loader.showAd(activity);
        ShadowLooper.idleMainLooper();
        // The whole list is compared, so any reordering, missing or repeated callback fails. The
        // names are the Events labels, for example onAdPending is recorded as "videoFinished" and
        // onAdTimeout as "rewarded".
        assertEquals(Arrays.asList("loaded", "shown", "videoFinished", "rewarded", "requested", "closed"), events.names);
    }

    @Test
    public void fullScreenVideoReportsShowFinishAndCloseWithoutReward() {
        FrameLayout[] container = new FrameLayout[1];
        Activity activity = AdFormatsTestSupport.activityWithContainer(container);
        AdFormatsTestSupport.startCsj(activity);
        AdFormatsTestSupport.Events events = new AdFormatsTestSupport.Events();
        TtFullScreenVideoAd loader = new TtFullScreenVideoAd(activity, new AdSdkInitializer(), AdFormatsTestSupport.slot("946001"),
                events, AdFormatsTestSupport.containerState(container[0]), "fullscreen");

        loader.startLoad();
        ShadowLooper.idleMainLooper();
        loader.showAd(activity);
        ShadowLooper.idleMainLooper();
        // This is the same sequence without "rewarded", so the full-screen loader must not call
        // onAdTimeout.
        assertEquals(Arrays.asList("loaded", "shown", "videoFinished", "requested", "closed"), events.names);
    }

    /** Shared set-up of the ad-format tests: a started CSJ SDK, an activity with an ad container, a recording listener. */
    static final class AdFormatsTestSupport {

        private AdFormatsTestSupport() {
        }

        /** What the app's start does before any ad (asked of the lead for MainApplication): register the services, start the ad core. */
        static void registerComponents() {
            // This runs for every test through activityWithContainer, so registration and
            // SdkCore.init are repeated each time.
            ClassMapRegistrar.registerAll();
            SdkCore.init(RuntimeEnvironment.getApplication(), new AdConfig5());
        }

        static Activity activityWithContainer(FrameLayout[] containerOut) {
            registerComponents();
            // setup() takes the activity through create, start and resume before it hosts the
            // container.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            containerOut[0] = container;
            return activity;
        }

        static void startCsj(Activity activity) {
            // The start callbacks are empty, so a failed SDK start does not fail the test here;
            // only the later event assertions would catch it.
            TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001121").build());
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                }

                @Override
                public void fail(int code, String message) {
                }
            });
            // Idling lets anything the SDK start posted to the main looper run before a loader is
            // built.
            ShadowLooper.idleMainLooper();
        }

        /**
         * Only the ad id is set; every other field of the item keeps its default.
         */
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
            /**
             * Names are appended in callback order, and the tests compare the whole list, so
             * duplicates matter.
             */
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
}
