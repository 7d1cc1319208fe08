package unnamed;

import unnamed.RewardVideoAdLoaderTest.AdFormatsTestSupport;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The splash job: a CSJ splash loads, shows in the start's container, and tells the start when it ends. */
@RunWith(RobolectricTestRunner.class)
public class CsjSplashLoaderTest {

    /**
     * A one-element array, so activityWithContainer can store the container it creates and the
     * test can read it back; each test fills it again.
     */
    private final FrameLayout[] container = new FrameLayout[1];

    private CsjSplashLoader loadedSplash(Activity activity, AdFormatsTestSupport.Events events) {
        // The SDK is started before the loader is built, since the loader loads through it.
        AdFormatsTestSupport.startCsj(activity);
        CsjSplashLoader loader = new CsjSplashLoader(activity, new AdSdkInitializer(), AdFormatsTestSupport.slot("887001"),
                events, AdFormatsTestSupport.containerState(container[0]), "splash");
        loader.startLoad();
        // The load answers through the main looper, which is idled here so the "loaded" or
        // "failed" event is recorded before returning.
        ShadowLooper.idleMainLooper();
        return loader;
    }

    @Test
    public void splashShowsAndClosesWhenTheCountdownEnds() {
        Activity activity = AdFormatsTestSupport.activityWithContainer(container);
        AdFormatsTestSupport.Events events = new AdFormatsTestSupport.Events();
        CsjSplashLoader loader = loadedSplash(activity, events);
        // After the load only "loaded" is heard; nothing shows until showAd.
        assertEquals(Arrays.asList("loaded"), events.names);

        loader.showAd(activity);
        ShadowLooper.idleMainLooper();
        // The splash view becomes the container's single child.
        assertEquals(1, container[0].getChildCount());

        // Three seconds of looper time let the countdown run out, so "videoFinished" comes before
        // "closed" and the view is taken out of the container.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("loaded", "shown", "videoFinished", "closed"), events.names);
        assertEquals(0, container[0].getChildCount());
    }

    @Test
    public void skippedSplashOnlyCloses() {
        Activity activity = AdFormatsTestSupport.activityWithContainer(container);
        AdFormatsTestSupport.Events events = new AdFormatsTestSupport.Events();
        CsjSplashLoader loader = loadedSplash(activity, events);
        loader.showAd(activity);
        ShadowLooper.idleMainLooper();

        // Clicking the splash view acts as a skip: the recorded events then hold "closed" with no
        // "videoFinished".
        container[0].getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events.names);
    }

    @Test
    public void splashWithoutSlotIdFails() {
        Activity activity = AdFormatsTestSupport.activityWithContainer(container);
        AdFormatsTestSupport.startCsj(activity);
        AdFormatsTestSupport.Events events = new AdFormatsTestSupport.Events();
        CsjSplashLoader loader = new CsjSplashLoader(activity, new AdSdkInitializer(), AdFormatsTestSupport.slot(""),
                events, AdFormatsTestSupport.containerState(container[0]), "splash");
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        // An empty slot id gives "failed" alone, with no "loaded".
        assertEquals(Arrays.asList("failed"), events.names);
    }
}
