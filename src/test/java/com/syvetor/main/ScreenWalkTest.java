/*
 * Walks the app's start by touch inside Robolectric with native graphics, so views get real layout
 * sizes. The test taps the splash's privacy dialog, starts the main activity from the intent that
 * tap recorded, and then taps each tab. checkControls collects every live control in a window and
 * calls touch on each one that lies wholly on screen. After each step the main looper is idled,
 * because delayed presses and clicks run there.
 */
package com.syvetor.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start walked by touch on a 360 x 740 dp phone: the privacy dialog's Agree, then the main page and each of its
 * tabs when they show. Every visible clickable control on the way must have a size, lie on the screen (or in a list
 * that scrolls it there) and take a touch at its centre itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void theStartIsUsableByTouch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advances the looper clock a second so posted or delayed work that shows the dialog has
        // run before it is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        View decor = privacy.getWindow().getDecorView();
        checkControls(decor);
        // The dialog's own decor view gets the touch, since the dialog lives in its own window.
        touch(decor, privacy.getButton(DialogInterface.BUTTON_POSITIVE), true);
        // Robolectric only records the intent the tap tried to start, so MainActivity is built
        // from it by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("Agree opens no page", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        decor = main.getWindow().getDecorView();
        // A pager with zero height would pass the control checks unnoticed, since the pager itself
        // need not be clickable.
        assertTrue("the main page's pager has no room", main.findViewById(R.id.view_pager).getHeight() > 0);
        checkControls(decor);
        ViewGroup tabs = main.findViewById(R.id.weather_tab_container);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            touch(decor, tabs.getChildAt(i), true);
            // A tab switch can show new controls, so the tree is checked again once the switch has
            // settled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            checkControls(decor);
        }
    }

    /** Each visible, enabled, clickable control under root: a size, on the screen, reached by a touch at its centre. */
    private static void checkControls(View root) {
        List<View> controls = new ArrayList<>();
        // An explicit stack replaces recursion; popping from the end walks the tree depth first.
        List<View> todo = new ArrayList<>(List.of(root));
        while (!todo.isEmpty()) {
            View v = todo.remove(todo.size() - 1);
            // isShown is false when any ancestor is hidden, so skipping here drops the whole
            // subtree.
            if (!v.isShown()) continue;
            if (v.isClickable() && v.isEnabled() && v != root) controls.add(v);
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
        }
        int width = root.getResources().getDisplayMetrics().widthPixels, height = root.getResources().getDisplayMetrics().heightPixels;
        for (View v : controls) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            String what = v.toString(); // its class, place and id name
            assertTrue(what + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            // For example, at a width of 1080 px, a control at x 1000 that is 100 px wide ends at
            // 1100 and is off screen.
            boolean onScreen = at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= width && at[1] + v.getHeight() <= height;
            boolean scrolls = false;
            // Any scrolling ancestor excuses an off-screen control; such a control is not touched.
            for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) scrolls |= p instanceof ScrollView || p instanceof RecyclerView;
            assertTrue(what + " is off the screen at " + at[0] + "," + at[1], onScreen || scrolls);
            // The false flag ends the touch with cancel, so checking does not fire the control's
            // action.
            if (onScreen) touch(root, v, false);
        }
    }

    /** A finger down at the control's centre, sent to the window's decor view: the control itself must be pressed. Then up (a tap) or cancel. */
    private static void touch(View decor, View control, boolean tap) {
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // Window coordinates match what the decor view's dispatch expects.
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // past the tap timeout of a control in a scrolling list
        // An overlapping sibling or an intercepting parent would take the touch and leave this
        // false.
        assertTrue(control + " is not reached by a touch at its centre", control.isPressed());
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, tap ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
