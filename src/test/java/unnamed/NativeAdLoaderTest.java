/*
 * Runs ad loaders end to end under Robolectric with the helpers nested in RewardVideoAdLoaderTest.
 * Each test builds an activity with a container, starts a loader, drains the main looper and
 * compares the ordered event names its listener recorded. Native and interstitial loaders go
 * through load, show, click and close, and a position-configured native ad goes through the app's
 * ad provider via PositionAdLoadTest helpers. The bid test swaps the GDT interstitial object in by
 * reflection to capture the price sent on a win.
 */
package unnamed;

import unnamed.RewardVideoAdLoaderTest.AdFormatsTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.talratra.guang.R;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * The native job: a CSJ native ad loads, renders in its style view, reports the click and closes with the close button;
 * a CSJ native ad of a position shows in its source's style view in the caller's container; a CSJ interstitial renders,
 * then shows over the activity and closes; a GDT interstitial that wins a bid tells the SDK its win price.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {

    @Test
    public void nativeAdRendersInItsStyleViewAndReportsClickAndClose() {
        // A one-element array lets the helper hand back the container it placed in the activity.
        FrameLayout[] container = new FrameLayout[1];
        Activity activity = AdFormatsTestSupport.activityWithContainer(container);
        AdFormatsTestSupport.startCsj(activity);
        AdFormatsTestSupport.Events events = new AdFormatsTestSupport.Events();
        NativeAdLoader loader = new NativeAdLoader(activity, new AdSdkInitializer(), AdFormatsTestSupport.slot("950001"),
                events, AdFormatsTestSupport.containerState(container[0]), "feed");
        loader.startLoad();
        // Drains posted callbacks so the load result has been delivered before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded"), events.names);
        // The field holds the loaded ad that the binder renders; it is null if the load never
        // succeeded.
        NativeAdRenderer<?> ad = loader.adWrapper;
        assertNotNull(ad);

        // The binder's root view goes into the container, so the close can be seen as the
        // container emptying.
        NativeAdBinder style = new NativeAdBinder(activity, container[0]);
        container[0].addView(style.rootView);
        style.setNativeDate(ad);
        ShadowLooper.idleMainLooper();
        // CsjNativeAd.bindView looks its list-based base method up by a hidden (empty) name, so it also registers the view
        // itself: the SDK reports the show once for each registration.
        assertEquals(Arrays.asList("loaded", "shown", "shown"), events.names);

        // The title click reports the click and the action view closes the ad. The events after
        // the first three must be clicked then closed, and the container must end with no
        // children.
        style.getTitleTextView().performClick();
        ShadowLooper.idleMainLooper();
        style.getActionView().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("clicked", "closed"), events.names.subList(3, events.names.size()));
        assertEquals(0, container[0].getChildCount());
    }

    @Test
    public void nativeAdOfAPositionShowsInTheStyleViewOfItsSource() throws InterruptedException {
        PositionAdLoadTest.startSdkWithPlatformIds(RuntimeEnvironment.getApplication());
        FrameLayout[] container = new FrameLayout[1];
        Activity activity = AdFormatsTestSupport.activityWithContainer(container);
        PositionConfigBean.PositionConfigItem source = PositionAdLoadTest.source("csj-native-style", 5.0);
        source.setAdStyle(1);
        // The config is saved under the position before the component is made, because
        // loadComponent resolves the position through the app's ad provider.
        AdConfigCache.savePositionConfig("pos-native-style", PositionAdLoadTest.position(source));
        PositionAdLoadTest.PositionEvents events = new PositionAdLoadTest.PositionEvents();
        AdComponent2 ad = PositionAdLoadTest.loadComponent(activity, "pos-native-style", container[0], events);

        ad.show(activity);
        ShadowLooper.idleMainLooper();

        // The title view is looked up inside the caller's container, so this proves the ad was
        // rendered there. The second event after loaded must be the show.
        TextView title = container[0].findViewById(R.id.sceneadsdk_default_ad_title);
        assertEquals("CSJ placeholder ad", title.getText().toString());
        assertEquals("shown", events.names.get(1));
    }

    @Test
    public void interstitialRendersShowsAndCloses() {
        FrameLayout[] container = new FrameLayout[1];
        Activity activity = AdFormatsTestSupport.activityWithContainer(container);
        AdFormatsTestSupport.startCsj(activity);
        AdFormatsTestSupport.Events events = new AdFormatsTestSupport.Events();
        ExpressInterstitialAd loader = new ExpressInterstitialAd(activity, new AdSdkInitializer(), AdFormatsTestSupport.slot("951001"),
                events, AdFormatsTestSupport.containerState(container[0]), "interstitial");
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded"), events.names);

        // One drain after showAd yields both shown and closed, so the interstitial closes here
        // without user input.
        loader.showAd(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events.names);
    }

    @Test
    public void gdtInterstitialThatWinsAClientBidSendsItsWinPrice() throws Exception {
        Activity activity = AdFormatsTestSupport.activityWithContainer(new FrameLayout[1]);
        PositionConfigBean.PositionConfigItem slot = AdFormatsTestSupport.slot("952001");
        // bidding on the client (a bid type other than the default server bidding)
        RewardVideoBidAd[] loaders = {
                new InterstitialAd(activity, new AdSdkInitializer(), slot, null, null, "") {
                    // Both anonymous subclasses switch bidding to the client side so onBidWon
                    // takes the branch that notifies the SDK.
                    @Override public boolean isServerBidding() { return false; }
                },
                new GdtInterstitialAd2(activity, new AdSdkInitializer(), slot, null, null, "") {
                    @Override public boolean isServerBidding() { return false; }
                }};
        for (RewardVideoBidAd loader : loaders) {
            // Starts at -1 so a missing notification fails the assertion instead of matching 300.
            int[] sent = {-1};
            // The two classes keep the SDK object in differently named fields, ad or
            // interstitialAd. The lookup uses getSuperclass because loader is an anonymous
            // subclass that declares neither field.
            Field ad = loader.getClass().getSuperclass().getDeclaredField(loader instanceof InterstitialAd ? "ad" : "interstitialAd");
            ad.setAccessible(true);
            // The replacement SDK object records the price given to sendWinNotification instead of
            // sending it.
            ad.set(loader, new UnifiedInterstitialAD(activity, "952001", null) {
                @Override public void sendWinNotification(int price) { sent[0] = price; }
            });
            // Bidding mode with an ecpm of 5.0 makes this loader the winner over a second loader
            // at 3.0. That loser's price turns into 300 cents.
            loader.loadMode = AdLoader.LOAD_MODE_BIDDING;
            loader.updateEcpm(5.0);
            AdLoader second = new InterstitialAd(activity, new AdSdkInitializer(), slot, null, null, "");
            second.updateEcpm(3.0);
            loader.onBidWon(second);
            // the second price, 3.00, in cents
            assertEquals(300, sent[0]);
        }
    }
}
