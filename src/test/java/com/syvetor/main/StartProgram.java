/*
 * Boots the app as a device would and follows the chain of activities it starts, up to five of
 * them, agreeing to any alert dialog that is showing on the way. The last activity reached is
 * measured and laid out at 1080 by 1920. It is drawn into a bitmap with native graphics so that
 * real pixels are produced, then written out, and its view hierarchy is printed with resource
 * names and hidden markers.
 */
package com.syvetor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the program under Robolectric: the manifest's Application, then the launcher activity and whatever it
 * opens; saves the last screen as target/start-screen.png and prints its view tree. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity the package manager resolves for MAIN plus LAUNCHER in this
        // package; get(0) throws if the manifest declares none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent intent = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = null;
        // Each pass builds the activity its intent names, idles, and then reads the next activity
        // that one started. The loop ends when nothing was started or after five activities, and
        // activity keeps the last one built.
        for (int i = 0; intent != null && i < 5; i++) {
            // The class comes from the intent's component, so every intent followed here must name
            // its target class explicitly.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            System.out.println("started " + type.getName());
            // getLatestDialog stays set once any alert dialog has been shown, so the isShowing
            // check keeps a dialog dismissed in an earlier pass from being clicked again.
            if (ShadowAlertDialog.getLatestDialog() instanceof android.app.AlertDialog
                    && ShadowAlertDialog.getLatestDialog().isShowing()) { // the privacy terms: agreed
                ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog())
                        .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            }
            // Returns null when this activity started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        int width = 1080, height = 1920;
        // EXACTLY specs force the decor view to the full 1080 by 1920, the bitmap's size, whatever
        // size the view itself asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist there or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: target/start-screen.png");
        print(root, "");
    }

    private static void print(View view, String indent) {
        // Views without an id print no name; all others print their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " #" + name(view);
        System.out.println(indent + view.getClass().getName() + id
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        // Recursion goes depth first, two spaces deeper per level, so the indentation shows the
        // nesting.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        try {
            // getResourceEntryName throws NotFoundException for an id that is not a resource, so
            // the hex value is printed instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return Integer.toHexString(view.getId()); // an id set in code
        }
    }
}
