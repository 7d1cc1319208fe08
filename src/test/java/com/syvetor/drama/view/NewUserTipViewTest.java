/*
 * Exercises two tip views on a test activity. The first test stores an account entry and
 * DataCenter user data with two recommended dramas, lets NewUserTipView lay itself over the page
 * through its listener's onShow, and checks that its pages fill the pager's height. The second
 * adds the animator frame, removes it and adds it back, and checks that it asks to redraw after
 * being attached again. The @After step clears the process-wide state both tests set, so later
 * tests start empty.
 */
package com.syvetor.drama.view;

import static com.syvetor.drama.play.DramaPlayActivityTest.savedConfigKey;
import static com.syvetor.drama.play.DramaPlayActivityTest.savedConfigs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AlipayUserManager;
import unnamed.UserData;

/**
 * The main page's new-user tips: with the index the drama server would answer, the tip shows its recommended dramas as
 * pages; the unlock tip's light frame glows on when it is shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserTipViewTest {

    /**
     * DataCenter, the saved config store and AlipayUserManager live for the whole process, so
     * leaving them set would carry this test's user into later tests.
     */
    @After
    public void reset() {
        DataCenter.getInstance().setUserData(null);
        savedConfigs().removeValueForKey(savedConfigKey());
        AlipayUserManager.release();
    }

    @Test
    public void theTipLaysOutItsRecommendedDramasAsPages() {
        // The stored account JSON is written before getUserInfo is called, so the account service
        // is asked for the user only once the entry exists.
        savedConfigs().putString(savedConfigKey(), "{\"userId\":\"u1\"}");
        ComponentManager.Companion.getInstance().getAccountService().getUserInfo();
        UserData data = new UserData();
        data.dramaSourceType = 2;
        data.configInfo = new UserData.ConfigInfo();
        // Two recommended dramas, ids 7 and 8, each with a recommendation text built from its id,
        // such as "drama 7".
        for (String id : new String[]{"7", "8"}) {
            UserData.ConfigInfo.RecommendDramaConfig config = new UserData.ConfigInfo.RecommendDramaConfig();
            config.id = id;
            config.recommendation = "drama " + id;
            data.configInfo.recommendDramaConfigs.add(config);
        }
        DataCenter.getInstance().setUserData(data);
        // The sync time uses elapsedRealtime, the clock Robolectric's looper idling moves, so the
        // data counts as just synced at the test's current time.
        DataCenter.getInstance().setLastSyncTime(SystemClock.elapsedRealtime());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // as the main page shows it: laid over the page once its dramas are there
        NewUserTipView tip = new NewUserTipView(activity);
        // Only onShow does work: it lays the tip over the whole content area, so the tip is
        // measured and laid out at full size; the other callbacks are left empty.
        tip.bindListener(new NewUserTipView.Listener() {
            @Override
            public void onShow(View view) {
                activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onAutoTrigger() {
            }

            @Override
            public void onFinish(View view, boolean clickBtn) {
            }
        });
        // One second of idle runs the tip's posted work and a layout pass before the pages are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The first child of the view_pager view is taken as the group whose children are the
        // pages.
        ViewGroup pages = (ViewGroup) ((ViewGroup) tip.findViewById(R.id.view_pager)).getChildAt(0);
        assertTrue(pages.getChildCount() > 0);
        // The first page must be as tall as that group, so pages fill the pager rather than sizing
        // to their content.
        assertEquals(pages.getHeight(), pages.getChildAt(0).getHeight());
    }

    @Test
    public void theUnlockTipsLightFrameGlowsAgainWhenShownAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = activity.findViewById(android.R.id.content);
        KSNewUserTipAnimatorView frame = new KSNewUserTipAnimatorView(activity);
        // The frame is full width and 400 px tall; 100 ms of idle lets its first attach start
        // running.
        page.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        page.removeView(frame); // the page goes, then comes back
        page.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        // Clearing the flag after the re-add makes only redraws asked for from here on count.
        shadowOf(frame).clearWasInvalidated();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // A set flag shows the frame asked to redraw within 100 ms of being attached again.
        assertTrue(shadowOf(frame).wasInvalidated());
    }
}
