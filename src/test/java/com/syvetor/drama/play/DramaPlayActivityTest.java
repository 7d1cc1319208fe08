package com.syvetor.drama.play;

import static com.syvetor.drama.search.DramaSearchPresenterTest.drama;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdConfig5;
import unnamed.AlipayUserManager;
import unnamed.BalanceAnimEvent;
import unnamed.ClassMapRegistrar;
import unnamed.DebugConfig;
import unnamed.DeviceInfoHelper;
import unnamed.DramaConfig;
import unnamed.DramaItem2;
import unnamed.HashUtils;
import unnamed.MmkvManager;
import unnamed.RadarRedPacketInfo;
import unnamed.SdkCore;
import unnamed.StringDecoder;
import unnamed.UserData;

/**
 * The play job with no app server (its address is a hidden string, and the code has no setting for it): the user config
 * an earlier run saved on the device is there, every request to the server fails, DataCenter answers with its defaults.
 * The page opened as the home page opens it plays a drama of the content SDK's catalogue through the CSJ page, a
 * Kuaishou tube through the Kuaishou page; a locked episode stays locked when its unlock dialog is closed or its reward
 * ad fails; a page without its drama closes; a finished drama offers the drama-over dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<DramaPlayActivity>> pages = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Runs the main looper until done: the requests to the absent server fail on Volley's thread, in real time. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    private DramaPlayActivity started() {
        return open(shadowOf(app).getNextStartedActivity());
    }

    private DramaPlayActivity open(Intent intent) {
        ActivityController<DramaPlayActivity> controller = Robolectric.buildActivity(DramaPlayActivity.class, intent);
        pages.add(controller);
        shadowOf(controller.get()).setIsTaskRoot(false); // opened from the home page
        DramaPlayActivity activity = controller.setup().get();
        idle();
        idle();
        return activity;
    }

    private static Fragment page(DramaPlayActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_play_container);
    }

    // where AlipayUserManager keeps the user config it saved (its own store and key)
    public static MMKV savedConfigs() {
        return MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String savedConfigKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + HashUtils.hashUpper(DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()));
    }

    /** Hands DataCenter the server's index answer (the index's JSON), fetched now; null takes it away. */
    public static void handIndex(String json) {
        DataCenter.getInstance().setUserData(json == null ? null : JSON.parseObject(json, UserData.class));
        DataCenter.getInstance().setLastSyncTime(json == null ? 0L : SystemClock.elapsedRealtime());
    }

    /** The Kuaishou SDK's tube catalogue: one tube of ten episodes. */
    public static void setOneTubeCatalogue() {
        KSTubeChannelData tube = new KSTubeChannelData();
        tube.tubeId = 7;
        tube.tubeName = "Tube";
        tube.totalEpisodeCount = 10;
        KsAdSDK.setTubeCatalogue(Collections.singletonList(tube));
    }

    @Before
    public void start() {
        // the start's registration of the SDK services and the ad SDK's start
        ClassMapRegistrar.registerAll();
        SdkCore.init(app, new AdConfig5());
        savedConfigs().putString(savedConfigKey(), "{\"userId\":\"u1\"}");
        ComponentManager.Companion.getInstance().getAccountService().getUserInfo(); // as the app reads its saved user
        DPSdk.init(app, "", new DPSdkConfig.Builder().build());
        // DataCenter keeps the first catalogue it reads for the process: the same as DramaSearchPresenterTest's
        DPSdk.setDramaCatalogue(Arrays.asList(drama(1, "Love by the Sea"), drama(2, "Mountain Road"), drama(3, "Sea Wind")));
    }

    @After
    public void reset() {
        idleUntil(() -> !DataCenter.getInstance().getVipFlag().get()); // DataCenter's index request has failed
        // the pages stay (their onDestroy parses a hidden colour): their event subscriptions go
        for (ActivityController<DramaPlayActivity> controller : pages) {
            EventBus.getDefault().unregister(controller.get());
            for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
                EventBus.getDefault().unregister(fragment);
            }
        }
        DPSdk.setDramaCatalogue(null);
        KsAdSDK.setTubeCatalogue(null);
        DataCenter.getInstance().setDramaConfig(null);
        DataCenter.getInstance().setCurrentDrama(null);
        handIndex(null);
        savedConfigs().removeValueForKey(savedConfigKey());
        AlipayUserManager.release();
    }

    /** The CSJ page of catalogue drama 3, once the content SDK's drama page is laid into it. */
    private CSJDramaPlayFragment playing(DramaPlayActivity activity) {
        CSJDramaPlayFragment csj = (CSJDramaPlayFragment) page(activity);
        idleUntil(() -> csj.getChildFragmentManager().findFragmentById(R.id.fl_container) != null);
        return csj;
    }

    @Test
    public void aDramaOfTheCataloguePlaysThroughTheCsjPage() {
        DramaPlayActivity.Companion.start("3", "home", 3, "", app);
        DramaPlayActivity activity = started();
        CSJDramaPlayFragment csj = playing(activity);

        assertEquals("3", csj.dramaId);
        assertNotNull(csj.getChildFragmentManager().findFragmentById(R.id.fl_container));
        assertEquals(3L, DataCenter.getInstance().getCurrentDrama().getDramaId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aLockedEpisodeStaysLockedWhenItsUnlockDialogIsClosedOrItsAdFails() {
        DramaPlayActivity.Companion.start("3", "home", 3, "", app);
        CSJDramaPlayFragment csj = playing(started());
        DramaItem2.DramaEpisode episode = DataCenter.getInstance().getCurrentDrama().episodes.get(1);
        assertTrue(episode.locked);

        for (int button : new int[]{R.id.iv_close, R.id.iv_open}) {
            // the page asks to unlock: no membership, no ticket, so the unlock (reward ad) dialog
            csj.getDramaPlayCallBack().onEpisodeAdRequest(episode);
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UnlockDramaDialog);
            UnlockDramaDialog dialog = (UnlockDramaDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            idleUntil(() -> false); // the reward ad's load fails (no ad of the slot)
            assertFalse(dialog.isShowing());
            assertTrue(episode.locked);
            ShadowDialog.reset();
        }
    }

    /** Opens the catalogue's one Kuaishou tube as the drama list hands its config: the Kuaishou play page. */
    private KSDramaPlayFragment openTheOneTube() {
        setOneTubeCatalogue();
        List<DramaConfig> configs = new ArrayList<>();
        ComponentManager.Companion.getInstance().getDramaService().queryDramaSeries(app, 0L, list -> {
            configs.addAll(list);
            return null;
        });
        idle();
        DramaPlayActivity.Companion.openDramaPlayWithConfig(app, configs.get(0));
        return (KSDramaPlayFragment) page(started());
    }

    @Test
    public void aKuaishouTubeOfTheCataloguePlaysThroughTheKuaishouPage() {
        KSDramaPlayFragment ks = openTheOneTube();

        assertNotNull(ks.getChildFragmentManager().findFragmentById(R.id.fl_container));
        // the content page entered the tube: its item, with every episode, is the drama on now
        DramaItem2 current = DataCenter.getInstance().getCurrentDrama();
        assertEquals("Tube", current.cachedTitle);
        assertEquals(10, current.episodes.size());
    }

    @Test
    public void aTapOnTheRadarRedPacketOffersItsAmountThenItsVideo() {
        handIndex("{\"memberInfo\":{},\"balanceInfo\":{\"balance\":1000}}");
        DramaPlayActivity.Companion.start("3", "home", 3, "", app);
        DramaPlayActivity activity = started();
        // the server's red packet, as the presenter hands it to the page: a radar opened once of three
        RadarRedPacketInfo radar = new RadarRedPacketInfo();
        radar.item = new RadarRedPacketInfo.RadarRedPacketItem();
        radar.item.totalCount = 3;
        radar.item.currentCount = 1;
        activity.applyRadarRedpackBean(radar);
        idle();

        activity.findViewById(R.id.iv_radar_red_envelope_cirque_view).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DoubleItRedEnvelopeView2Dialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof DoubleItRedEnvelopeView2Dialog && offer.isShowing());

        offer.findViewById(R.id.red_envelope_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the packet's video is asked for: the page waits on it
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingV2Dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withNoOneSignedInATicketRequestEndsOnItsErrorCallback() {
        savedConfigs().removeValueForKey(savedConfigKey());
        AlipayUserManager.release(); // no user saved on the device, none held
        List<Boolean> answers = new ArrayList<>();

        new DramaPlayPresenter(null).addMovieTicket(new DramaItem2(), 0, 1, "", 1, added -> {
            answers.add(added);
            return null;
        });
        idleUntil(() -> !answers.isEmpty());

        assertEquals(Collections.singletonList(false), answers);
    }

    @Test
    public void aPageWithoutItsDramaCloses() {
        // a Kuaishou page with no tube config
        assertTrue(open(new Intent(app, DramaPlayActivity.class).putExtra(DramaPlayActivity.DRAMA_SOURCE_TYPE, 2)).isFinishing());
        // a drama the catalogue does not hold
        DramaPlayActivity.Companion.start("404", "home", 1, "", app);
        DramaPlayActivity activity = started();
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDramaOverDialogClosesOnItsCloseButton() {
        DramaPlayActivity.Companion.start("3", "home", 3, "", app);
        DramaPlayActivity activity = started();

        DramaPlayActivityDramaPlayCallBackClosure.Companion.openDramaOver(activity);
        DramaOverDramaDialog dialog = (DramaOverDramaDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        idle();

        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEpisodeTheUserMovesToAfterPausingPlays() {
        DramaPlayActivity.Companion.start("3", "home", 3, "", app);
        DramaPlayActivity activity = started();
        CSJDramaPlayFragment csj = playing(activity);
        List<DramaItem2.DramaEpisode> episodes = DataCenter.getInstance().getCurrentDrama().episodes;
        episodes.get(0).locked = false; // two episodes the user has unlocked
        episodes.get(1).locked = false;
        csj.getGzDPWidget$drama().setCurrentDramaIndex(1);
        idle();
        EventBus.getDefault().post(new BalanceAnimEvent(0)); // the player pauses
        idle();
        assertEquals(0, activity.getOnVideoStatus$drama());

        csj.getGzDPWidget$drama().setCurrentDramaIndex(2); // the user moves on to episode 2 in the player
        idle();

        assertEquals(1, activity.getOnVideoStatus$drama());
    }

    @Test
    public void theWatchedTimeOfAnEpisodeAddsUpOverAPause() {
        DramaPlayActivity.Companion.start("3", "home", 3, "", app);
        CSJDramaPlayFragment csj = playing(started());
        csj.getGzDPWidget$drama().seekTo(1, 60_000L); // the user goes a minute into the episode
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // and watches ten seconds

        EventBus.getDefault().post(new BalanceAnimEvent(0)); // the player pauses
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().post(new BalanceAnimEvent(1)); // and plays on
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(70_000L, csj.getCumulativeViewsMiss$drama());
    }

    @Test
    public void aKuaishouEpisodePausedAndResumedKeepsItsViewFinishAhead() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10)); // the device has been up a while
        handIndex("{\"memberInfo\":{}}");
        KSDramaPlayFragment ks = openTheOneTube();
        int[] finished = {0};
        ks.setViewDramaFinishRunnable(() -> finished[0]++);
        ks.setCurrentViewFinishEpisode(60_000L); // the episode counts as viewed a minute on

        KsAdSDK.pauseCurrentPlayer();
        KsAdSDK.resumeCurrentPlayer();
        assertEquals(0, finished[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(1, finished[0]);
    }
}
