package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loading an ad for a position: the controller takes the position's config, the waterfall builds the loaders of its
 * sources, the source loads through the CSJ stand-in and the ad reaches the caller; a source the SDK cannot fill
 * reaches the caller's error path.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionAdLoadTest {

    private Application app;

    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        // the start registers the SDK's services, then starts the SDK with its parameters
        // (the start's ClassMapRegistrar.registerAll(); the ad core reads only the SDK interface)
        ComponentRegistry.register(AdSdkInterface.class.getCanonicalName(), SdkConfigImpl.class);
        AdConfig5 config = new AdConfig5();
        config.appId = "5001";
        config.posId = "5001";
        SdkCore.init(app, config);
        AdManager2.getInstance(SdkCore.getConfig());
        // the CSJ SDK starts through its initializer (TTAdSdk stand-in)
        new AdSdkInitializer().doLoad(app, SdkCore.getConfig());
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
    public void loadOfThePositionIsReportedToTheStatistics() throws InterruptedException {
        List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
        EventTracker2.getInstance(app).setFilter((name, properties) -> {
            events.add(properties);
            return false;
        });
        try {
            AdConfigCache.savePositionConfig("pos-report", position(source("csj-native-2", 8.0)));
            RecordingListener listener = new RecordingListener();
            new AdLoadController2(app, new StringHolder("pos-report"), new ResourceState(), listener).reloadWithLog();
            waitFor(listener);

            // the statistics send on their worker thread: the load's record names the source and its load time
            JSONObject load = null;
            for (int i = 0; i < 200 && load == null; i++) {
                synchronized (events) {
                    for (JSONObject event : events) {
                        if (event.has("loadTime") && "csj-native-2".equals(event.optString("sourceId"))) {
                            load = event;
                        }
                    }
                }
                Thread.sleep(10);
            }
            assertNotNull(load);
        } finally {
            EventTracker2.getInstance(app).setFilter(null);
        }
    }

    private static PositionConfigBean position(PositionConfigBean.PositionConfigItem... items) {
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

    private static PositionConfigBean.PositionConfigItem source(String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        // platform names are hidden strings in this build: the app's primary platform (CSJ) takes them
        item.setAdPlatform("");
        item.setAdType(7);
        item.setPriorityS(1);
        item.setThirdEcpm(ecpm);
        return item;
    }

    private static void waitFor(RecordingListener listener) {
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
        String failure;

        @Override
        public void onAdLoaded() {
            loaded = true;
        }

        @Override
        public void onAdFailed(String message) {
            failure = message == null ? "" : message;
        }
    }
}
