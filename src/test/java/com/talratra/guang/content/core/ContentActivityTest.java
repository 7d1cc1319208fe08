package com.talratra.guang.content.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talratra.guang.content.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.StringDecoder;

/** The content page: it asks the server for the content's config; a failed request leaves the loading state for the error state. */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    @Test
    public void aFailedConfigRequestShowsTheErrorState() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "content-1");
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, intent).setup();
        ContentActivity activity = controller.get();
        View error = activity.findViewById(R.id.content_sdk_content_layout_error);
        View loading = activity.findViewById(R.id.content_sdk_content_layout_loading);

        // the app's servers have no address in this build: the request fails and its answer comes to the main thread
        for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.VISIBLE, error.getVisibility());
        // Not-visible rather than GONE, so either INVISIBLE or GONE counts as leaving the loading
        // state.
        assertNotEquals(View.VISIBLE, loading.getVisibility());
    }
}
