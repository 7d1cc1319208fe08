/*
 * Reaches the content services through ComponentManager, as the app does, rather than building
 * them directly. The tests check that the drama service is a ThirdGGSdkService that starts the SDK
 * and serves the DPSdk catalogue, that the news service delivers a tabs page and a single-tab
 * page, and that the draw widget hands its host a fragment whose first refresh is reported. SDK
 * startup runs asynchronously, so each test advances the main looper in steps until a result
 * arrives or time runs out.
 */
package com.hh.pangle.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import unnamed.ContentArgs;
import unnamed.DrawWidgetController;
import unnamed.ScriptInfo;

/**
 * The content SDK service as the app reaches it (ComponentManager's drama service, ThirdGGSdkService): it starts the
 * content SDK on first use and serves its catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdGGSdkServiceTest {

    /**
     * Clears the DPSdk catalogue so that no drama leaks into later tests.
     */
    @After
    public void clearCatalogue() {
        DPSdk.setDramaCatalogue(null);
    }

    @Test
    public void dramaServiceStartsTheSdkAndServesTheCatalogue() {
        DPDrama drama = new DPDrama();
        drama.id = 3;
        drama.title = "three";
        DPSdk.setDramaCatalogue(Arrays.asList(drama));
        Context context = RuntimeEnvironment.getApplication();
        IThirdGGSdkService.DramaService service = ComponentManager.Companion.getInstance().getDramaService();
        // The drama service ComponentManager returns must be the ThirdGGSdkService implementation.
        assertTrue(service instanceof ThirdGGSdkService);

        List<List<ScriptInfo>> results = new ArrayList<>();
        service.requestAllDramas(context, list -> {
            results.add(new ArrayList<>(list));
            return Unit.INSTANCE;
        });
        // Advances at most 20 × 200 ms = 4 s of simulated time, and stops as soon as the catalogue
        // answers.
        for (int i = 0; i < 20 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        assertEquals(1, results.size());
        assertEquals(1, results.get(0).size());
        assertEquals("three", results.get(0).get(0).title);
    }

    @Test
    public void newsServiceBuildsTheNewsTabsAndOneTabPages() {
        Context context = RuntimeEnvironment.getApplication();
        IThirdGGSdkService.NewsService news = ComponentManager.Companion.getInstance().getNewsProvider();
        List<Fragment> pages = new ArrayList<>();

        news.loadNewsTabs(context, new ContentArgs(), fragment -> {
            pages.add(fragment);
            return Unit.INSTANCE;
        });
        // Asks for one tab by its key; together with the tabs page, this should give two
        // fragments.
        news.loadNewsOneTab(context, "news_local", new ContentArgs(), fragment -> {
            pages.add(fragment);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 20 && pages.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        // Each request delivered exactly one fragment.
        assertEquals(2, pages.size());
    }

    @Test
    public void drawServiceHandsTheVideoStreamToItsHost() {
        List<String> heard = new ArrayList<>();
        // A dynamic proxy stands in for the host: it records the name of every method called on it
        // and returns null.
        DrawWidgetController host = (DrawWidgetController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DrawWidgetController.class}, (proxy, method, args) -> {
                    heard.add(method.getName());
                    return null;
                });
        List<Fragment> pages = new ArrayList<>();

        // Loads the draw widget with the application context, true, 2 and the recording host, and
        // keeps each fragment it delivers.
        ComponentManager.Companion.getInstance().getDrawWidgetController().loadDrawWidget(
                RuntimeEnvironment.getApplication(), true, 2, host, (fragment, listener) -> {
                    pages.add(fragment);
                    return Unit.INSTANCE;
                });
        for (int i = 0; i < 20 && pages.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(1, pages.size());
        // setup() takes the activity through create, start and resume, and commitNow attaches the
        // fragment at once, so its lifecycle runs before the assertion.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pages.get(0)).commitNow();

        // the stream's first refresh reaches the host
        assertEquals(Arrays.asList("onRefreshFinish"), heard);
    }
}
