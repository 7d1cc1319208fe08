/*
 * Feeds NewUserAdCallback an error message and then a stop, and checks that the loading view's
 * result callback runs exactly once, with false.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syvetor.drama.a.ACompareLoadCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/** The new-user ad behind the loading view: whatever the ad reports, the view's caller hears one result. */
@RunWith(RobolectricTestRunner.class)
public class NewUserAdCallbackTest {

    @Test
    public void aMessageThenTheAdStoppingGivesOneResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaAdLoadingView view = new DramaAdLoadingView(activity);
        List<Boolean> results = new ArrayList<>();
        // The result callback is a Kotlin function, so the lambda returns Unit.INSTANCE; each call
        // appends its flag, so a second result would show as a longer list.
        view.setResultCallback(ok -> {
            results.add(ok);
            return Unit.INSTANCE;
        });
        NewUserAdCallback callback = new NewUserAdCallback(new ACompareLoadCenter.AdLoadRequest(), view);

        // Two failing signals in a row; the second must not add another result.
        callback.onMessage("play failed");
        callback.onStop();

        assertEquals(Collections.singletonList(false), results);
    }
}
