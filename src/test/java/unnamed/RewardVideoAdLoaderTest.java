package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The reward-video and full-screen-video job the drama unlock rests on: load, show, (reward once,) video finished, closed. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdLoaderTest {

    @Test
    public void rewardVideoReportsShowRewardAndCloseInOrder() {
        FrameLayout[] container = new FrameLayout[1];
        Activity activity = AdFormatsTestSupport.activityWithContainer(container);
        AdFormatsTestSupport.startCsj(activity);
        AdFormatsTestSupport.Events events = new AdFormatsTestSupport.Events();
        RewardVideoAdLoader loader = new RewardVideoAdLoader(activity, new AdSdkInitializer(), AdFormatsTestSupport.slot("945001"),
                events, AdFormatsTestSupport.containerState(container[0]), "unlock");

        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded"), events.names);

        loader.showAd(activity);
        ShadowLooper.idleMainLooper();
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
        assertEquals(Arrays.asList("loaded", "shown", "videoFinished", "requested", "closed"), events.names);
    }
}
