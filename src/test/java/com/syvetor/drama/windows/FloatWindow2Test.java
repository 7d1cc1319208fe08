package com.syvetor.drama.windows;

import static com.syvetor.drama.play.DramaPlayActivityTest.savedConfigKey;
import static com.syvetor.drama.play.DramaPlayActivityTest.savedConfigs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import java.time.Duration;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.web.DramaOverallWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AlipayUserManager;
import unnamed.UserData;

/** The float web window laid over the app's pages: data pushed for a page waits until the window is over that page. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindow2Test {

    public static class OtherActivity extends Activity {
    }

    @After
    public void reset() {
        DataCenter.getInstance().setUserData(null);
        savedConfigs().removeValueForKey(savedConfigKey());
        AlipayUserManager.release();
    }

    @Test
    public void dataForAPageWaitsWhileTheWindowIsOverAnotherPage() throws Exception {
        savedConfigs().putString(savedConfigKey(), "{\"userId\":\"u1\"}");
        ComponentManager.Companion.getInstance().getAccountService().getUserInfo();
        DataCenter.getInstance().setUserData(new UserData());
        DataCenter.getInstance().setLastSyncTime(SystemClock.elapsedRealtime());
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        FloatWindow2 window = new FloatWindow2();

        JSONObject data = new JSONObject().put("guide", 1);
        window.pushData(first, data); // the window isn't over the first page yet
        DramaOverallWebView shown = showOver(window, other);
        showOver(window, first);

        assertEquals(data.toString(), shadowOf(shown.getWebView()).getLastLoadedUrl());
    }

    /** Shows the window over the activity, as its pages do, and waits till it is laid there. */
    private static DramaOverallWebView showOver(FloatWindow2 window, Activity activity) throws InterruptedException {
        window.show(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // the user's data is read on a worker thread and answered on the main looper
        for (int i = 0; i < 300 && !(content.getChildAt(content.getChildCount() - 1) instanceof DramaOverallWebView); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return (DramaOverallWebView) content.getChildAt(content.getChildCount() - 1);
    }
}
