/*
 * Shows one toast view twice on a test activity and checks that the second show makes it visible
 * again at full opacity after the first show has removed it.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The toast laid over the top page: it shows, fades out after its time, and shows again when asked again. */
@RunWith(RobolectricTestRunner.class)
public class DramaToastDialogViewTest {

    @Test
    public void aToastShownAgainAfterItWentIsSeenAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaToastDialogView toast = new DramaToastDialogView(activity);
        // Both timing arguments are 1000 ms; the five seconds idled below are well past their sum.
        toast.show("first", 1000L, 1000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A null parent shows the first toast has left the page before it is asked to show again.
        assertNull(toast.getParent());

        toast.show("second", 1000L, 1000L);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(toast.isShown());
        // Alpha must be back at exactly 1, not at a value left over from the first fade-out.
        assertEquals(1f, toast.getAlpha(), 0f);
    }
}
