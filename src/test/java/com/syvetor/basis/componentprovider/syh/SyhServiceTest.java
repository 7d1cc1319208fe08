/*
 * Fills the ad store's "kpa" slot with four loaders of known eCPM, then asks ComponentManager's
 * syh service for the slot's valid splash caches. The result must leave out the shown loader and
 * the reward-video one, and order the rest by eCPM descending. An unknown slot must give an empty
 * list. After each test the @After step clears the "kpa" key, so the store starts empty again.
 */
package com.syvetor.basis.componentprovider.syh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdCacheManager3;
import unnamed.AdSdkInitializer;
import unnamed.RewardVideoAdLoader;
import unnamed.SplashAdSource;

@RunWith(RobolectricTestRunner.class)
public class SyhServiceTest {

    @After
    public void clearTheSlot() {
        ((AdCacheManager3) AdCacheManager3.getAdStore()).clearKey("kpa");
    }

    /**
     * The play page's unlock offers (DramaPlayPresenter, AHighEcpmPool) weigh the slot's cached ads through ComponentManager's
     * syh service: those not shown yet, of the asked kind, highest eCPM first.
     */
    @Test
    public void validCachesAreTheSlotsUnshownAdsOfTheKindHighestEcpmFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        cache(new SplashAdSource(activity, new AdSdkInitializer(), slot(), null, null, "kpa"), 1.5);
        cache(new SplashAdSource(activity, new AdSdkInitializer(), slot(), null, null, "kpa"), 4.0);
        // Highest eCPM of the four, but marked shown, so it must be left out.
        cache(new SplashAdSource(activity, new AdSdkInitializer(), slot(), null, null, "kpa"), 9.0).shown = true;
        // At 7.0 this loader would rank first among the unshown ones if the type filter did not
        // drop it.
        cache(new RewardVideoAdLoader(activity, new AdSdkInitializer(), slot(), null, null, "kpa"), 7.0);

        ISyhService service = ComponentManager.Companion.getInstance().getSyhService();
        List<Double> values = new ArrayList<>();
        for (ValidCache cache : service.getValidCaches("kpa", AInfoAdSourceType.SPLASH.getType())) {
            values.add(cache.getValue());
        }
        // Traced: the 9.0 loader is dropped as shown and the 7.0 loader as the wrong type. That
        // leaves 1.5 and 4.0, which sort descending to [4.0, 1.5].
        assertEquals(Arrays.asList(4.0, 1.5), values);
        assertTrue(service.getValidCaches("other", AInfoAdSourceType.SPLASH.getType()).isEmpty());
    }

    /**
     * Sets eCPM and expiry before storing, and hands the loader back so the caller can still mark
     * it shown.
     */
    private static AdLoader cache(AdLoader loader, double ecpm) {
        loader.updateEcpm(ecpm);
        loader.setExpireTime(30); // the source's cache time, as its config gives it
        AdCacheManager3.getAdStore().putLoader("kpa", loader);
        return loader;
    }

    /**
     * A minimal position config carrying only an ad id. Each loader gets its own instance.
     */
    private static PositionConfigBean.PositionConfigItem slot() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("887001");
        return item;
    }
}
