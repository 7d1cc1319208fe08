package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.RadarRedPacketInfo;

/**
 * The play page's radar red packet opens only when its status says so and keeps its count within the total. Its centre
 * preloads the packet's ad through the ad provider (ComponentManager, ARouter's route tables made by kapt).
 */
@RunWith(RobolectricTestRunner.class)
public class RadarRedPacketsViewTest {

    /**
     * An activity that has been created and resumed, used only as the views' context.
     */
    private final Activity activity = Robolectric.setupActivity(AppCompatActivity.class);

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theRadarRedPacketOpensOnlyWithStatusZeroAndClampsItsCount() {
        RadarRedPacketInfo info = new RadarRedPacketInfo();
        // Any status but 0 leaves the view INVISIBLE, not GONE.
        info.status = 1;
        info.item = new RadarRedPacketInfo.RadarRedPacketItem();
        info.item.totalCount = 3;
        // The current count, above the total, is clamped: 5 of 3 shows "3/3".
        info.item.currentCount = 5;
        info.item.awardList = 10;
        RadarRedPacketsView closed = new RadarRedPacketsView(activity);
        closed.setRedPacketInfo(info);
        assertEquals(View.INVISIBLE, closed.getVisibility());

        info.status = 0;
        // A fresh view is used for status 0, reusing the same info object with only its status
        // changed.
        RadarRedPacketsView open = new RadarRedPacketsView(activity);
        open.setRedPacketInfo(info);

        assertEquals(View.VISIBLE, open.getVisibility());
        assertEquals("3/3", text(open, R.id.tv_circle));
        // a full radar shows its full tip in place of the count
        assertEquals(View.VISIBLE, open.findViewById(R.id.iv_full_tip).getVisibility());
        assertEquals(View.INVISIBLE, open.findViewById(R.id.tv_circle).getVisibility());
    }
}
