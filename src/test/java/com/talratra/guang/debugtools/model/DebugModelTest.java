/*
 * Checks the drama debug model the component provider returns: its item count, the views its
 * createView builds, and that the switch and an edit item's apply button write into DramaDebug's
 * state. A second test clicks the upload button on views built for two activities in turn, the
 * first destroyed in between, and expects the loading dialog to show on the second. The private
 * helpers walk a view tree depth-first to collect views of one type.
 */
package com.talratra.guang.debugtools.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.debug.DramaDebug;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The debug page's drama group: DramaDebug's model shows its items, and the switch and the edit item apply what is set. */
@RunWith(RobolectricTestRunner.class)
public class DebugModelTest {

    /**
     * Depth-first pre-order walk: a view is added before its children, so results follow layout
     * order; out is filled in place and returned so calls can be chained.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), type, out);
            }
        }
        return out;
    }

    /**
     * Switch extends Button, so switches are filtered out; among the plain buttons in tree order,
     * the one at index 1 is clicked as the upload button.
     */
    private static Button uploadButton(View view) {
        List<Button> buttons = new ArrayList<>();
        for (Button button : find(view, Button.class, new ArrayList<>())) {
            if (!(button instanceof Switch)) {
                buttons.add(button);
            }
        }
        return buttons.get(1);
    }

    @Test
    public void dramaDebugModelShowsItsItemsAndAppliesThem() {
        Context context = RuntimeEnvironment.getApplication();
        // the model the debug menu asks of the app's component provider (the drama module's DramaDebug)
        DebugModel model = ComponentManager.Companion.getInstance().getComponentProvider().getDebugModel();
        // Four items are expected; the view built below holds one switch and two edit texts.
        assertEquals(4, model.getItems().size());

        View view = model.createView(context);
        List<Switch> switches = find(view, Switch.class, new ArrayList<>());
        assertEquals(1, switches.size());
        // Checking the switch must reach DramaDebug at once, with no apply step.
        switches.get(0).setChecked(true);
        assertTrue(DramaDebug.isDebugSwitchOn());

        List<EditText> edits = find(view, EditText.class, new ArrayList<>());
        assertEquals(2, edits.size());
        // The value goes into the second edit text; among the plain buttons, the one at index 2
        // applies it, after which getEcpm must return the same text.
        edits.get(1).setText("123");
        List<Button> buttons = new ArrayList<>();
        for (Button button : find(view, Button.class, new ArrayList<>())) {
            if (!(button instanceof Switch)) {
                buttons.add(button);
            }
        }
        // the edit items' apply buttons and the upload button
        assertEquals(3, buttons.size());
        buttons.get(2).performClick();
        assertEquals("123", DramaDebug.getEcpm());
        assertNotNull(model.getTitle());
    }

    @Test
    public void theUploadShowsItsLoadingOnTheDebugPageOpenedAgain() {
        // Resets DramaDebug's static dialog so the test starts without one.
        DramaDebug.setLoadingDialog(null);
        DebugModel model = DramaDebug.createDebugModel();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        uploadButton(model.createView(first.get())).performClick();
        // The first activity goes through pause, stop and destroy after its upload click, so a
        // dialog tied to it can no longer be shown.
        first.pause().stop().destroy();

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        uploadButton(model.createView(second)).performClick();

        // getLatestDialog gives the last dialog Robolectric saw; its context wraps an activity,
        // and that activity must be the second one, so the dialog was built for the page opened
        // again.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertSame(second, ((ContextWrapper) loading.getContext()).getBaseContext());
    }
}
