/*
 * Drives the unlock dialog under Robolectric and records the outcome in a list. Each dialog gets
 * runnables that append "open" or "close" to one list shared by the test, is shown for a built
 * drama, and is then clicked. The order of that list shows which action ran and when.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaItem2;
import unnamed.ScriptInfo;

/**
 * Unlocking an episode: the unlock dialog runs the unlock (ad) action only on its open button, so closing it leaves the
 * episode locked.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockDialogsTest {

    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    /**
     * Runs the main-looper tasks due within three seconds, so whatever the click posts, such as
     * dismissing the dialog, has run before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static DramaItem2 drama() {
        DramaItem2 drama = new DramaItem2();
        drama.gzdpDrama = new ScriptInfo();
        drama.gzdpDrama.title = "Sea Wind";
        return drama;
    }

    /**
     * Both runnables write into the caller's list, so dialogs built on one list keep a single
     * ordered record. The dialog is already showing when it is returned, so callers can click at
     * once.
     */
    private UnlockDramaDialog unlockDialog(List<String> actions) {
        UnlockDramaDialog dialog = new UnlockDramaDialog(activity);
        dialog.setOpenRunnable(() -> actions.add("open"));
        dialog.setCloseRunnable(() -> actions.add("close"));
        dialog.show(drama(), DramaItem2.DramaEpisode.create(3, true), 1);
        return dialog;
    }

    @Test
    public void onlyTheOpenButtonUnlocks() {
        List<String> actions = new ArrayList<>();
        UnlockDramaDialog closed = unlockDialog(actions);
        assertTrue(closed.isShowing());
        closed.findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(closed.isShowing());
        assertEquals(List.of("close"), actions);

        // The same list is reused, so the expected ["close", "open"] proves that the second
        // dialog's open button added only "open".
        UnlockDramaDialog opened = unlockDialog(actions);
        opened.findViewById(R.id.iv_open).performClick();
        idle();
        assertEquals(List.of("close", "open"), actions);
    }
}
