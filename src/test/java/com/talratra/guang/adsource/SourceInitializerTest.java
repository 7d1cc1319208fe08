package com.talratra.guang.adsource;

import static org.junit.Assert.assertTrue;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.talratra.guang.adsource.gdtsource.GdtSourceInitializer;
import com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad sources' start: the manifest's androidx.startup provider runs the GDT and Kuaishou source
 * initializers when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class SourceInitializerTest {

    @Test
    public void theAppStartRunsTheGdtAndKuaishouSourceInitializers() {
        // what Android does at the start for the manifest's providers (Robolectric creates none by itself)
        Robolectric.setupContentProvider(InitializationProvider.class, "com.syvetor.drama.androidx-startup");
        AppInitializer initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication());

        // isEagerlyInitialized is true only for initializers found through the provider's manifest
        // meta-data, not for ones started by hand with initializeComponent.
        assertTrue(initializer.isEagerlyInitialized(GdtSourceInitializer.class));
        assertTrue(initializer.isEagerlyInitialized(KuaishouSourceInitializer.class));
    }
}
