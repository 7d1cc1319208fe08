/*
 * Checks the permission tip's whole life under Robolectric. The SDK is started, the helper asks
 * for the tip, and the main looper is moved forward so the delayed start runs. The started Intent
 * then builds the activity, and hiding the tip must leave that activity finishing.
 */
package com.talratra.guang.pack.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdConfig5;
import unnamed.PermissionTipHelper;
import unnamed.SdkCore;

/** The permission tip: it opens half a second after it is asked for and stays open until it is hidden. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTipActivityTest {

    @Test
    public void theTipStaysOpenUntilItIsHidden() {
        Application app = RuntimeEnvironment.getApplication();
        SdkCore.init(app, new AdConfig5()); // as the start does
        PermissionTipHelper helper = new PermissionTipHelper();
        helper.showTip("why the permission is asked");
        // Half a second of looper time matches the tip's delay, so the posted start has run before
        // the next started Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The activity is built from the Intent the helper started, so it gets whatever the helper
        // put there; setup takes it through create, start and resume.
        PermissionTipActivity tip = Robolectric.buildActivity(PermissionTipActivity.class, intent).setup().get();
        // Draining the looper after setup shows that nothing queued during start-up closes the tip
        // on its own.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tip.isFinishing());

        helper.hideTip();
        // The finishing check comes only after the looper drains, so a hide that posts to the main
        // thread is covered too.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.isFinishing());
    }
}
