/*
 * Checks two start paths. The first builds the splash screen and sees that it starts nothing until
 * the positive button of the latest alert dialog is clicked. It then follows the started intent
 * into MainActivity and finds its main container. The second builds the debug route item's view,
 * types a route path, clicks, and reads which activity was started, then checks utilcode's app and
 * top activity.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsFileProvider;
import com.syvetor.drama.R;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsAndLauncherOpensTheMainScreenOnceThePrivacyTermsAreAgreed() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity()); // the privacy terms first
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effects are posted, so the looper must run before the agreed flag and the
        // next intent are read.
        ShadowLooper.idleMainLooper();
        assertTrue(AppSettings.getInstance().isPrivacyAgreed());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.main_container));
    }

    /** The debug page's "Open a route" item: ARouter opens the activity its route tables hold; utilcode knows the app and its top activity. */
    @Test
    public void aRouteToAnActivityOpensIt() {
        // what Android does at the start for the manifest's providers (Robolectric creates none by itself)
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The lookup is index-based: child 1 of the debug view is taken as the route item, and
        // within it child 1 is the text field and child 2 the button. Any change to that layout's
        // order breaks these lookups.
        ViewGroup item = (ViewGroup) ((ViewGroup) new DebugCreateRoute().getDebugModel(main).createView(main)).getChildAt(1);
        ((EditText) item.getChildAt(1)).setText("/Drama/DramaPlayActivity");
        item.getChildAt(2).performClick();
        // The started intent names DramaPlayActivity, which shows that the route path typed above
        // resolved to that class.
        assertEquals(DramaPlayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertSame(RuntimeEnvironment.getApplication(), Utils.getApp());
        // Both checks rely on utilcode having been started by the provider created at the top of
        // this test.
        assertSame(main, ActivityUtils.getTopActivity());
    }
}
