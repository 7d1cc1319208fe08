package unnamed;

import unnamed.RewardVideoAdLoaderTest.AdFormatsTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.content.base.model.ContentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The content job: a Baidu news channel loads through the CPU content stand-in, which has no items: the caller hears the
 * error. The info page's config request (as ContentBaiduInfoFragment makes it) fails without the server: its load
 * listener hears the error. A feed config built with a slot id stays enabled; an item outside an activity asks for no ad.
 * The Baidu ad source, when an activity starts, lets the ad SDK use storage and location only once the user granted them.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduContentLoaderTest {

    @Test
    public void channelWithoutContentReportsTheLoadError() {
        AdFormatsTestSupport.registerComponents();
        List<String> heard = new ArrayList<>();
        BaiduContentLoader loader = new BaiduContentLoader(RuntimeEnvironment.getApplication(),
                TextConfig.builder("info").build(), new ContentConfig());
        loader.loadContent("1022", new ContentCallback() {
            @Override
            public void onLoadedContent(String channel, List<ContentItem2> items) {
                heard.add("items");
            }

            @Override
            public void onLoadedContentError(String message) {
                heard.add("error");
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, heard.size());
        assertEquals("error", heard.get(0));
    }

    @Test
    public void aFailedInfoConfigRequestReachesTheLoadListener() throws InterruptedException {
        AdFormatsTestSupport.registerComponents();
        AppSettings.getInstance().setPrivacyAgreed();
        // the start, once the terms are agreed, starts the content SDK
        ComponentManager.Companion.getInstance().getThirdGGSdkService().initAdSdk(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        TextConfig config = TextConfig.builder("info-1").setLayout(new ContentLoadListener() {
            @Override
            public void onLoaded(@NonNull FragmentProvider2 provider, List<String> channels) {
                heard.add("loaded");
            }

            @Override
            public void onLoadedError(String message) {
                heard.add("error");
            }
        }).build();
        AdSdk.getInstance().start(RuntimeEnvironment.getApplication(), config);
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Arrays.asList("error"), heard);
    }

    @Test
    public void feedConfigWithASlotIdStaysEnabled() {
        AdConfig config = AdConfig.builder("app-1").setSlotId("slot-1").build();
        assertEquals("slot-1", config.getSlotId());
        assertEquals("app-1", config.getAppId());
        assertTrue(config.isEnabled());
    }

    @Test
    public void itemOutsideAnActivityAsksForNoAd() {
        AdContainer container = new AdContainer(new FrameLayout(RuntimeEnvironment.getApplication()), new TextHolder("item"));
        container.loadAdWithRetry();
        assertNull(container.getContentView());
    }

    @Test
    public void theAdSdkMayUseOnlyThePermissionsTheUserGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReflectionHelpers.setStaticField(MobadsPermissionSettings.class, "storage", false);
        ReflectionHelpers.setStaticField(MobadsPermissionSettings.class, "location", false);
        new BaiduAdInitializer().onActivityStarted(activity);
        assertFalse(ReflectionHelpers.<Boolean>getStaticField(MobadsPermissionSettings.class, "storage"));
        assertFalse(ReflectionHelpers.<Boolean>getStaticField(MobadsPermissionSettings.class, "location"));

        shadowOf(activity.getApplication()).grantPermissions(""); // the permissions' names are hidden strings
        new BaiduAdInitializer().onActivityStarted(activity);
        assertTrue(ReflectionHelpers.<Boolean>getStaticField(MobadsPermissionSettings.class, "storage"));
        assertTrue(ReflectionHelpers.<Boolean>getStaticField(MobadsPermissionSettings.class, "location"));
    }
}
