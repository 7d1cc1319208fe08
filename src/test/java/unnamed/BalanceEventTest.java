package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Balance events: a balance animation's start and end, posted on EventBus, pause and resume the open play page. */
@RunWith(RobolectricTestRunner.class)
public class BalanceEventTest {

    @Test
    public void balanceAnimationEventsPauseAndResumeThePlayPage() {
        SensorsDataAPI.sharedInstance().enableDataCollect(); // as AppBootstrap.init does
        ComponentManager.Companion.getInstance().getKsDramaProvider().release(); // no player left by earlier tests
        int others = countReportsAfter(0) + countReportsAfter(1); // pages of earlier tests may still listen
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        KSDramaPlayFragment page = new KSDramaPlayFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        try {
            // the open page pauses on the start of the animation and resumes at its end, each time reporting it
            assertEquals(others + 2, countReportsAfter(0) + countReportsAfter(1));
        } finally {
            // Removed even when the assertion fails, so the page does not stay attached into later
            // tests.
            activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        }
    }

    /**
     * Posts one balance event and returns how many analytics events were tracked meanwhile. The
     * idle lets main-thread subscribers run before counting.
     */
    private static int countReportsAfter(int state) {
        int before = SensorsDataAPI.sharedInstance().getTrackedEvents().size();
        EventBus.getDefault().post(new BalanceAnimEvent(state));
        ShadowLooper.idleMainLooper();
        return SensorsDataAPI.sharedInstance().getTrackedEvents().size() - before;
    }
}
