/*
 * Runs the ad loading path against a position config saved under "pos-cache" and checks how
 * AdCacheManager3's store serves loaders. Each test starts the SDK with platform ids and empties
 * the position's pool afterwards; load() runs one AdLoadController2 request, waits for its
 * listener and returns the active loader, so getting the same instance back means the pool served
 * it rather than a new load. Other tests cover the key of a request served by a preloaded loader,
 * a shown ad being used up, and removing two loaders of one price in both load modes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Preload and cache: an ad loaded ahead and kept in the position's pool is what the next request of the position gets
 * (no new load); once its cache time is over the pool drops it and the request loads a new one; an ad once shown is used
 * up, so the next request of the position loads and shows a new one; each of two ads of one price can be taken out again.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCachePoolTest {

    /**
     * The Robolectric application, given to every controller and loader these tests build.
     */
    private Application app;

    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        // Reuses PositionAdLoadTest's setup, so the SDK is started before any config is saved or
        // ad loaded.
        PositionAdLoadTest.startSdkWithPlatformIds(app);
    }

    @After
    public void emptyPool() {
        // The store from getAdStore is shared, so loaders left under this position would answer
        // the next test's first request.
        AdCacheManager3.getAdStore().removeLoaders("pos-cache");
    }

    @Test
    public void preloadedAdIsServedFromThePoolAndAnExpiredOneIsNot() {
        AdConfigCache.savePositionConfig("pos-cache", cachedPosition());

        AdLoader preloaded = load();
        AdCacheManager3.getAdStore().putLoader("pos-cache", preloaded);
        // The loader put in the pool is the very instance the next request returns, with no new
        // load.
        assertSame(preloaded, load());

        AdLoader expiring = load();
        AdCacheManager3.getAdStore().putLoader("pos-cache", expiring);
        // past the source's cache time (30 minutes by default)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        // After 31 minutes the pooled loader is dropped, so the request loads afresh and returns a
        // different instance.
        assertNotSame(expiring, load());
    }

    @Test
    public void requestServedByAPreloadedAdIsKeyedByThePreloadPool() {
        AdConfigCache.savePositionConfig("pos-cache", cachedPosition());
        AdLoader preloaded = load();
        preloaded.setPreloadMarked(true);
        AdCacheManager3.getAdStore().putLoader("pos-cache", preloaded);

        PositionAdLoadTest.RecordingListener listener = new PositionAdLoadTest.RecordingListener();
        AdLoadController2 controller = new AdLoadController2(app, new StringHolder("pos-cache"), new ResourceState(), listener);
        controller.reloadWithLog();
        // The assertions run only after waitFor has been given the listener of this request.
        PositionAdLoadTest.waitFor(listener);

        assertSame(preloaded, controller.getActiveLoader());
        // Once a preloaded loader served the request, the controller's key must equal its state
        // text.
        assertEquals(controller.getStateText(), controller.getKey());
    }

    @Test
    public void shownAdIsUsedUpAndTheNextRequestShowsANewOne() throws InterruptedException {
        // One source with ad type 7 replaced by 6 and price 9.0, on a position with caching
        // enabled, so a loaded ad could stay pooled.
        PositionConfigBean.PositionConfigItem video = PositionAdLoadTest.source("csj-reward-cache", 9.0);
        video.setAdType(6);
        PositionConfigBean position = PositionAdLoadTest.position(video);
        position.setEnableCache(true);
        AdConfigCache.savePositionConfig("pos-cache", position);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PositionAdLoadTest.PositionEvents first = new PositionAdLoadTest.PositionEvents();
        AdComponent2 shown = PositionAdLoadTest.loadComponent(activity, "pos-cache", null, first);
        // Showing the ad and idling the main looper delivers its show callbacks; afterwards
        // isReady must be false, as a shown ad cannot be shown again.
        shown.show(activity);
        ShadowLooper.idleMainLooper();
        assertFalse(shown.isReady());

        PositionAdLoadTest.PositionEvents next = new PositionAdLoadTest.PositionEvents();
        // The next request of the position must load and show a fresh ad, its events running the
        // full sequence from loaded to closed in that order.
        PositionAdLoadTest.loadComponent(activity, "pos-cache", null, next).show(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded", "shown", "rewarded", "closed"), next.names);
    }

    @Test
    public void eachOfTwoAdsOfOnePriceLeavesThePool() {
        // A new anonymous instance, not the store from getAdStore, so these loaders stay apart
        // from the shared pool.
        AdCacheManager3 pool = new AdCacheManager3() { };
        // The same put and remove sequence runs for the waterfall and the bidding load mode on one
        // pool.
        for (int mode : new int[] {AdLoader.LOAD_MODE_WATERFALL, AdLoader.LOAD_MODE_BIDDING}) {
            AdLoader first = pricedAd(mode);
            AdLoader second = pricedAd(mode);
            // cached at the same moment (the clock stands still)
            pool.putLoader2("pair", first);
            pool.putLoader2("pair", second);
            // Removing both, one at a time, must leave the key with no loaders, although the two
            // rank equally on price, priority and cache time.
            pool.removeLoader("pair", first);
            pool.removeLoader("pair", second);
            // Each mode's round must end with the key empty, so the next round starts from an
            // empty pair.
            assertTrue(pool.getLoaders("pair", false).isEmpty());
        }
    }

    /** A loaded ad of priority 0 (ranked by its price) at 9.0. */
    private AdLoader pricedAd(int loadMode) {
        PositionConfigBean.PositionConfigItem item = PositionAdLoadTest.source("csj-native-pair", 9.0);
        item.setPriorityS(0);
        // loadAd is overridden to do nothing, so the loader never fetches; only its config item
        // and load mode matter to the pool.
        AdLoader loader = new AdLoader(app, null, item, null, new ResourceState(), "pos-pair") {
            @Override public void loadAd() { }
        };
        loader.loadMode = loadMode;
        return loader;
    }

    /**
     * Runs one request for the cached position and fails the test unless it loaded and left an
     * active loader; the loader returned is either a pooled one or a fresh load.
     */
    private AdLoader load() {
        PositionAdLoadTest.RecordingListener listener = new PositionAdLoadTest.RecordingListener();
        AdLoadController2 controller = new AdLoadController2(app, new StringHolder("pos-cache"), new ResourceState(), listener);
        controller.reloadWithLog();
        PositionAdLoadTest.waitFor(listener);
        assertTrue(listener.loaded);
        AdLoader loader = controller.getActiveLoader();
        assertNotNull(loader);
        return loader;
    }

    /**
     * One source with id "csj-native-cache", an empty platform, ad type 7, priority 1 and price
     * 9.0; no bid configs, a fill target of one ad, and caching enabled.
     */
    private static PositionConfigBean cachedPosition() {
        PositionConfigBean bean = new PositionConfigBean();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("csj-native-cache");
        item.setAdPlatform("");
        item.setAdType(7);
        item.setPriorityS(1);
        item.setThirdEcpm(9.0);
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item);
        bean.setAdConfig(items);
        bean.setBidConfigs(new ArrayList<>());
        bean.setFillAdTargetNum(1);
        bean.setEnableCache(true);
        return bean;
    }
}
