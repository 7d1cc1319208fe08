/*
 * Reuses DramaPlayActivityTest's static helpers for the saved config, index injection, the
 * one-tube catalogue and looper polling, so both classes set up and clear the same singletons.
 * Set-up registers class maps, starts SdkCore, saves a user config and reads it through the
 * account service. Tear-down waits for DataCenter's VIP flag to drop, unregisters the play page
 * and its fragments from EventBus, and clears catalogue, drama config, current drama, index and
 * saved config. Both tests go through tapTheTube: home fragment, click on the first tube view, the
 * recorded intent, then the play activity.
 */
package com.syvetor.drama.home.kuaishou;

import static com.syvetor.drama.play.DramaPlayActivityTest.handIndex;
import static com.syvetor.drama.play.DramaPlayActivityTest.idleUntil;
import static com.syvetor.drama.play.DramaPlayActivityTest.savedConfigKey;
import static com.syvetor.drama.play.DramaPlayActivityTest.savedConfigs;
import static com.syvetor.drama.play.DramaPlayActivityTest.setOneTubeCatalogue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdConfig5;
import unnamed.AlipayUserManager;
import unnamed.ClassMapRegistrar;
import unnamed.DramaItem2;
import unnamed.SdkCore;

/**
 * The Kuaishou home with no app server (as DramaPlayActivityTest: the user config an earlier run saved, DataCenter's
 * defaults): it lays the content SDK's tube list into its page, and a tapped tube opens the play page on that tube.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaKSHomeFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so reset can unregister its EventBus subscriptions. It stays null if a test never
     * reaches the play page.
     */
    private FragmentActivity playPage;

    @Before
    public void start() {
        ClassMapRegistrar.registerAll();
        SdkCore.init(app, new AdConfig5());
        savedConfigs().putString(savedConfigKey(), "{\"userId\":\"u1\"}");
        ComponentManager.Companion.getInstance().getAccountService().getUserInfo();
    }

    @After
    public void reset() {
        idleUntil(() -> !DataCenter.getInstance().getVipFlag().get()); // DataCenter's index request has failed
        // Without this, the activity and its fragments would remain EventBus subscribers and could
        // receive events a later test posts.
        if (playPage != null) {
            EventBus.getDefault().unregister(playPage);
            for (Fragment fragment : playPage.getSupportFragmentManager().getFragments()) {
                EventBus.getDefault().unregister(fragment);
            }
        }
        // Clearing these shared singletons keeps one test's catalogue, drama and index from being
        // seen by the next.
        KsAdSDK.setTubeCatalogue(null);
        DataCenter.getInstance().setDramaConfig(null);
        DataCenter.getInstance().setCurrentDrama(null);
        handIndex(null);
        savedConfigs().removeValueForKey(savedConfigKey());
        AlipayUserManager.release();
    }

    /** Opens the home, taps its one tube, and opens the play page that the tap starts; answers with its Kuaishou page. */
    private KSDramaPlayFragment tapTheTube() {
        setOneTubeCatalogue();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaKSHomeFragment home = new DramaKSHomeFragment();
        // commitNow attaches the fragment synchronously, so its lifecycle has run before the poll
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The tube page appears later as a child fragment. This polls up to 50 rounds, each idling
        // the looper 5 s and sleeping 100 ms, until that page has a view.
        idleUntil(() -> home.getKsTubePageFragment() != null && home.getKsTubePageFragment().getView() != null);

        ((ViewGroup) home.getKsTubePageFragment().requireView()).getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it. The play activity is
        // then built from that intent by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        playPage = Robolectric.buildActivity(DramaPlayActivity.class, next).setup().get();
        // A condition that never holds runs the full 50 rounds, giving the page and its failing
        // requests time to settle.
        idleUntil(() -> false);
        // For a tube, the play container is expected to hold the KS page, so the cast must
        // succeed.
        return (KSDramaPlayFragment) playPage.getSupportFragmentManager().findFragmentById(R.id.fl_play_container);
    }

    @Test
    public void aTappedTubeOpensItsPlayPage() {
        KSDramaPlayFragment ks = tapTheTube();

        assertNotNull(ks.getChildFragmentManager().findFragmentById(R.id.fl_container));
        DramaItem2 current = DataCenter.getInstance().getCurrentDrama();
        assertEquals("Tube", current.cachedTitle);
        // Ten matches the totalEpisodeCount of the one tube setOneTubeCatalogue provides.
        assertEquals(10, current.episodes.size());
    }

    @Test
    public void aMemberWatchesEveryEpisodeUnlocked() {
        // the server's index: a membership that runs for a day yet
        handIndex("{\"memberInfo\":{\"userMemberInfo\":{\"expireTime\":" + (System.currentTimeMillis() + 86_400_000L) + "}}}");
        // With that membership already in DataCenter before the page opens, every episode is
        // expected unlocked.
        KSDramaPlayFragment ks = tapTheTube();

        for (DramaItem2.DramaEpisode episode : DataCenter.getInstance().getCurrentDrama().episodes) {
            assertFalse(episode.locked);
        }
        // episode 1 done, episode 2 (past the tube's free one) plays with no unlock asked
        TextView episode = (TextView) ks.getChildFragmentManager().findFragmentById(R.id.fl_container).requireView();
        episode.performClick();
        idleUntil(() -> false);
        // The title and "Episode 2 / 10" show a move to the second of ten episodes, with no unlock
        // dialog in between.
        assertEquals("Tube\nEpisode 2 / 10", episode.getText().toString());
    }
}
