/*
 * Builds a ProgressRedpackBean by hand (type 0, five entries, two reached) and starts a
 * DoubleItRedEnvelopeView on it. The view is then expected visible, with "current/total" in its
 * circle text.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ProgressRedpackBean;

/** The play page's progress red packet shows how far it is. */
@RunWith(RobolectricTestRunner.class)
public class DoubleItRedEnvelopeViewTest {

    /**
     * setupActivity runs the activity through create, start and resume, so the view gets a live
     * activity context.
     */
    private final Activity activity = Robolectric.setupActivity(AppCompatActivity.class);

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theProgressRedPacketShowsHowFarItIs() {
        ProgressRedpackBean bean = new ProgressRedpackBean();
        bean.type = 0;
        bean.detail = new ProgressRedpackBean.RedEnvelopeDetail();
        bean.detail.id = 10;
        bean.detail.total = 5;
        bean.detail.current = 2;
        // Five entries, matching total 5.
        bean.detail.list = Arrays.asList("0.1", "0.1", "0.1", "0.1", "0.1");
        DoubleItRedEnvelopeView view = new DoubleItRedEnvelopeView(activity);

        view.start(bean);

        assertEquals(View.VISIBLE, view.getVisibility());
        // current 2 and total 5 give "2/5".
        assertEquals("2/5", text(view, R.id.tv_circle));
    }
}
