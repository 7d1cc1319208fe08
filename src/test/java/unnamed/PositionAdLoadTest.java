package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

/**
 * Loading an ad for a position: the controller takes the position's config, the waterfall builds the loaders of its
 * sources, the source loads through the CSJ stand-in and the ad reaches the caller; a source the SDK cannot fill
 * hands on to the next source of the waterfall, or with none left reaches the caller's error path. Also the CSJ SDK's
 * start, the load's report with the source's price, the show of a loaded ad when its caller asks, and a component of the
 * position (the app's ad service) that is ready once loaded and tells its ad; a ready loader of a bid waterfall, a bid
 * group's fallback, a position without bid configs, and the count of shown ads per ad type; two sources of one price
 * rank as equal. A refresh asked while a load runs waits for its end, and a cached loader taken by another waterfall
 * leaves its old chain. Ecpm series sort by ad type, and a frequency rule without a user group drops no other rule.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionAdLoadTest {

    private Application app;

    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        startSdkWithPlatformIds(app);
    }

    /**
     * The start (MainApplication) has registered the SDK's services and started the SDK with its parameters, which
     * SdkCore.init takes once: the platform ids go into those parameters before the ad manager is first made from them.
     */
    static void startSdkWithPlatformIds(Application app) {
        AdConfig5 config = SdkCore.getConfig();
        config.appId = "5001";
        config.posId = "5001";
        AdManager2.getInstance(config);
        // the CSJ SDK starts through its initializer (TTAdSdk stand-in)
        new AdSdkInitializer().doLoad(app, config);
    }

    @Test
    public void csjSdkStartsWithTheAppIdOfTheStartAndRefusesWithoutOne() {
        List<Boolean> started = new ArrayList<>();
        List<Boolean> refused = new ArrayList<>();
        new AdSdkInitializer().loadAd(app, SdkCore.getConfig(), (success, message) -> started.add(success));
        new AdSdkInitializer().loadAd(app, new AdConfig5(), (success, message) -> refused.add(success));
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList(true), started);
        assertEquals(Collections.singletonList(false), refused);
    }

    @Test
    public void loadedAdOfTheWaterfallReachesTheCaller() {
        AdConfigCache.savePositionConfig("pos-load", position(source("csj-native-1", 12.0)));
        RecordingListener listener = new RecordingListener();
        AdLoadController2 controller = new AdLoadController2(app, new StringHolder("pos-load"), new ResourceState(), listener);

        controller.reloadWithLog();
        waitFor(listener);

        assertNull(listener.failure);
        assertTrue(listener.loaded);
        AdLoader loader = controller.getActiveLoader();
        assertNotNull(loader);
        assertEquals("csj-native-1", loader.getAdId());
        assertTrue(loader.isReady());
    }

    @Test
    public void sourceTheSdkCannotFillEndsInTheCallersErrorPath() {
        // a source without code id: the SDK answers with an error, no other source is left
        AdConfigCache.savePositionConfig("pos-empty", position(source("", 3.0)));
        RecordingListener listener = new RecordingListener();
        AdLoadController2 controller = new AdLoadController2(app, new StringHolder("pos-empty"), new ResourceState(), listener);

        controller.reloadWithLog();
        waitFor(listener);

        assertTrue(listener.failure != null);
        assertTrue(!listener.loaded);
    }

    @Test
    public void positionWithoutBidConfigsLoadsItsWaterfallAndAFailureWithoutAnErrorIsTaken() {
        PositionConfigBean bean = position(source("csj-native-5", 7.0));
        bean.setBidConfigs(null);
        AdConfigCache.savePositionConfig("pos-nobid", bean);
        RecordingListener listener = new RecordingListener();
        AdLoadController2 controller = new AdLoadController2(app, new StringHolder("pos-nobid"), new ResourceState(), listener);
        // the remote config is ready, so the load keeps its record (session) for the position
        SdkCore.getConfig().setEnabledFlag(true);
        try {
            controller.reloadWithLog();
            waitFor(listener);
            assertTrue(listener.loaded);

            // a loader's failure may come without its error: the position's record takes it as a failure
            controller.getAdListener().onAdFailed2(null);
            ShadowLooper.idleMainLooper();
            assertTrue(!AdLoadController2.getAdStatsManager(controller).getState().isOpen());
        } finally {
            SdkCore.getConfig().setEnabledFlag(false);
        }
    }

    @Test
    public void aSourceThatFailsFallsBackOnTheNextOfTheWaterfall() {
        PositionConfigBean.PositionConfigItem next = source("csj-native-3", 5.0);
        next.setPriorityS(2);
        AdConfigCache.savePositionConfig("pos-fallback", position(source("", 12.0), next));
        RecordingListener listener = new RecordingListener();
        AdLoadController2 controller = new AdLoadController2(app, new StringHolder("pos-fallback"), new ResourceState(), listener);

        controller.reloadWithLog();
        waitFor(listener);

        assertTrue(listener.loaded);
        assertEquals("csj-native-3", controller.getActiveLoader().getAdId());
    }

    @Test
    public void loadOfThePositionIsReportedToTheStatistics() throws InterruptedException {
        List<JSONObject> events = recordStatistics();
        try {
            AdConfigCache.savePositionConfig("pos-report", position(source("csj-native-2", 8.0)));
            RecordingListener listener = new RecordingListener();
            new AdLoadController2(app, new StringHolder("pos-report"), new ResourceState(), listener).reloadWithLog();
            waitFor(listener);

            // the load's record names the source, its load time and its price
            JSONObject load = awaitEvent(events, event -> event.has("loadTime") && "csj-native-2".equals(event.optString("sourceId")));
            assertNotNull(load);
            assertEquals(8.0, load.optDouble("ecpm"), 0.0);
        } finally {
            EventTracker2.getInstance(app).setFilter(null);
        }
    }

    @Test
    public void loadedAdIsShownWhenTheCallerShowsItAndTheShowIsReported() throws InterruptedException {
        List<JSONObject> events = recordStatistics();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            ResourceState state = new ResourceState();
            state.setContainer(container);
            PositionConfigBean.PositionConfigItem video = source("csj-reward-1", 20.0);
            video.setAdType(6);
            AdConfigCache.savePositionConfig("pos-show", position(video));
            RecordingListener listener = new RecordingListener();
            AdLoadController2 controller = new AdLoadController2(activity, new StringHolder("pos-show"), state, listener);
            controller.reloadWithLog();
            waitFor(listener);

            controller.show(activity, state);
            ShadowLooper.idleMainLooper();

            // the reward video ran to its end and closed; the show's request is reported for the position
            assertTrue(listener.closed);
            assertNotNull(awaitEvent(events, event -> "pos-show".equals(event.optString("position"))));
        } finally {
            EventTracker2.getInstance(app).setFilter(null);
        }
    }

    @Test
    public void componentOfThePositionIsReadyOnceLoadedAndTellsItsAd() throws InterruptedException {
        AdConfigCache.savePositionConfig("pos-component", position(source("csj-native-4", 6.0)));
        PositionEvents events = new PositionEvents();
        AdComponent2 ad = loadComponent(Robolectric.buildActivity(Activity.class).setup().get(), "pos-component", null, events);

        assertEquals(Collections.singletonList("loaded"), events.names);
        assertTrue(ad.isReady());
        assertEquals("pos-component", ad.getAdInfo().getAdPosition());
        assertEquals(6.0, ad.getAdInfo().getRatio(), 0.0);
    }

    @Test
    public void readyLoaderOfTheBidWaterfallIsPlacedFirst() {
        // sorting off: the loader's ready call goes through onLoadFinished
        TimedAdStrategy chain = new TimedAdStrategy(group("pos-bid"));
        chain.sortEnabled = false;
        AdLoader ready = loaderWithoutSource(source("csj-bid-1", 7.0));
        chain.addLoader(ready);
        chain.addLoader(loaderWithoutSource(source("csj-bid-2", 3.0)));
        ready.markLoaded();

        chain.onLoaderReady(ready);

        assertEquals(ready, chain.headLoader);
    }

    @Test
    public void controllerStartedForABidderOfThePoolReportsItsOwnRequestType() {
        AdLoadController2 controller = new AdLoadController2(app, new StringHolder("pos-status"), new ResourceState(),
                new RecordingListener());

        controller.setLoadState(new DeviceInfo2());

        assertEquals(3, controller.getAdStatus());
    }

    @Test
    public void bidGroupOfAPositionWithSourcesDoesNotFallBack() {
        assertFalse(new PositionAdHandler(group("pos-bid"), position(source("csj-bid-3", 5.0))).isFallbackAvailable());
    }

    @Test
    public void shownAdWithoutAnAdSourceIsCountedForItsType() {
        CountTracker counts = CountTracker.getInstance();
        PositionConfigBean.PositionConfigItem item = source("csj-count-1", 1.0);
        item.setAdType(9);
        int today = counts.getLoadCount(9);
        int todayOfOtherSources = counts.getShowCount(9);

        counts.recordLoader(loaderWithoutSource(item));

        assertEquals(today + 1, counts.getLoadCount(9));
        assertEquals(todayOfOtherSources + 1, counts.getShowCount(9));
    }

    @Test
    public void loadedEventWithoutAnErrorReachesTheCaller() {
        List<AdError2> heard = new ArrayList<>();
        AdRequest2 request = new AdRequest2();
        request.setContext(app);
        request.setPosition("pos-event");
        AdComponent component = (AdComponent) ComponentManager.Companion.getInstance().getAdProvider().createAd(request,
                new AdEventListenerAdapter() {
                    @Override public void onEvent(AdError2 error) { heard.add(error); }
                });

        new AdComponent.AdEventForwarder(request, component).onAdLoaded2(null);

        assertEquals(1, heard.size());
        assertEquals(0, heard.get(0).getCode());
    }

    @Test
    public void sourcesOfOnePriceRankAsEqualEitherWay() {
        AdSlotState first = new AdSlotState();
        AdSlotState second = new AdSlotState();
        first.positionItem = source("csj-native-a", 9.0);
        second.positionItem = source("csj-native-b", 9.0);
        first.positionItem.setEcpmPrice(9.0);
        second.positionItem.setEcpmPrice(9.0);
        AdListProcessor.EcpmComparator byPrice = new AdListProcessor.EcpmComparator();

        assertEquals(0, byPrice.compare(first, second));
        assertEquals(0, byPrice.compare(second, first));
    }

    @Test
    public void seriesEcpmsSortByAdTypeThenNewestFirst() {
        EcpmResponse.SeriesEcpm[] s = new EcpmResponse.SeriesEcpm[3];
        for (int i = 0; i < 3; i++) {
            s[i] = new EcpmResponse.SeriesEcpm();
            s[i].adType = i % 2;
            s[i].execTime = i;
        }
        List<EcpmResponse.SeriesEcpm> list = new ArrayList<>(Arrays.asList(s));
        Collections.sort(list);

        assertEquals(Arrays.asList(s[2], s[0], s[1]), list);
    }

    @Test
    public void ruleWithoutAUserGroupKeepsTheRulesAfterIt() throws Exception {
        PlacementFrequencyCache rules = PlacementFrequencyCache.getInstance();
        rules.updateRules("[{\"adPlacement\":\"pos-none\"},{\"adPlacement\":\"pos-rule\",\"userGroup\":\""
                + CheckCodec.getIdCheckDigit() + "\"}]");
        Field parsed = PlacementFrequencyCache.class.getDeclaredField("placementRules");
        parsed.setAccessible(true);

        assertTrue(((java.util.Map<?, ?>) parsed.get(rules)).containsKey("pos-rule"));
    }

    @Test
    public void refreshAskedWhileALoadRunsIsKeptForAfterIt() throws Exception {
        AdLoadManager manager = new AdLoadManager(null);
        Field loading = AdLoadManager.class.getDeclaredField("loading");
        loading.setAccessible(true);
        ((AtomicBoolean) loading.get(manager)).set(true);

        manager.refresh();

        assertTrue(manager.pendingReload.get());
    }

    @Test
    public void cachedLoaderLeavesTheChainOfItsOwnerForTheWaterfallItFills() {
        Widget widget = group("pos-chain");
        AdWaterfall owner = new AdLoadStrategy(widget);
        AdWaterfall filled = new AdLoadStrategy(widget);
        AdLoader kept = chainLoader();
        AdLoader cached = chainLoader();
        owner.appendLoader(kept);
        owner.appendLoader(cached);

        filled.insertHead(cached);

        assertSame(filled, cached.getOwner());
        assertNull(cached.getPrev());
        assertNull(kept.getNext());
        assertSame(kept, owner.tailLoader);
        assertTrue(cached.isReady());
    }

    /** A loaded loader (a waterfall's chain takes only those). */
    private AdLoader chainLoader() {
        AdLoader loader = loaderWithoutSource(null);
        loader.loadSucceeded = true;
        return loader;
    }

    /** A component of the position, made by the app's ad service and loaded, as the app's pages ask for one. */
    static AdComponent2 loadComponent(Activity activity, String position, ViewGroup container, PositionEvents events)
            throws InterruptedException {
        AdRequest2 request = new AdRequest2();
        request.setActivity(activity);
        request.setPosition(position);
        request.setContainer(container);
        AdComponent2 component = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, events);
        component.load();
        for (int i = 0; i < 200 && events.names.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return component;
    }

    /** What the component tells its caller, by the adapter methods the ad core's events reach (AdComponent). */
    static class PositionEvents extends AdEventListenerAdapter {
        final List<String> names = new ArrayList<>();

        @Override public void onCancel() { names.add("loaded"); }
        @Override public void onMessage(String message) { names.add("failed"); }
        @Override public void onShow() { names.add("shown"); }
        @Override public void onStop() { names.add("rewarded"); }
        @Override public void onPause() { names.add("closed"); }
    }

    /** The statistics' records from now on (they send on their worker thread). */
    private List<JSONObject> recordStatistics() {
        List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
        EventTracker2.getInstance(app).setFilter((name, properties) -> {
            events.add(properties);
            return false;
        });
        return events;
    }

    private static JSONObject awaitEvent(List<JSONObject> events, Predicate<JSONObject> wanted) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            synchronized (events) {
                for (JSONObject event : events) {
                    if (wanted.test(event)) {
                        return event;
                    }
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** A group of the position's bid sources, as the dispatcher makes one. */
    private Widget group(String position) {
        Widget widget = new Widget();
        widget.setSettings(new AdLoadController2(app, new StringHolder(position), new ResourceState(), new RecordingListener()));
        widget.setContext(app);
        widget.setTitle(position);
        widget.setLabel(position);
        widget.setMeta(new Widget.Meta());
        return widget;
    }

    /** A loader of the source whose platform is not known (no ad source). */
    private AdLoader loaderWithoutSource(PositionConfigBean.PositionConfigItem item) {
        return new AdLoader(app, null, item, null, new ResourceState(), "pos-bid") {
            @Override
            public void loadAd() {
            }
        };
    }

    static PositionConfigBean position(PositionConfigBean.PositionConfigItem... items) {
        PositionConfigBean bean = new PositionConfigBean();
        ArrayList<PositionConfigBean.PositionConfigItem> list = new ArrayList<>();
        for (PositionConfigBean.PositionConfigItem item : items) {
            list.add(item);
        }
        bean.setAdConfig(list);
        bean.setBidConfigs(new ArrayList<>());
        bean.setFillAdTargetNum(1);
        return bean;
    }

    static PositionConfigBean.PositionConfigItem source(String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        // platform names are hidden strings in this build: the app's primary platform (CSJ) takes them
        item.setAdPlatform("");
        item.setAdType(7);
        item.setPriorityS(1);
        item.setThirdEcpm(ecpm);
        return item;
    }

    static void waitFor(RecordingListener listener) {
        for (int i = 0; i < 200 && !listener.loaded && listener.failure == null; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.shadowMainLooper().idle();
    }

    /** What the controller tells its caller. */
    static class RecordingListener extends AdListenerAdapter {
        boolean loaded;
        boolean closed;
        String failure;

        @Override
        public void onAdLoaded() {
            loaded = true;
        }

        @Override
        public void onAdFailed(String message) {
            failure = message == null ? "" : message;
        }

        @Override
        public void onAdClosed() {
            closed = true;
        }
    }
}
