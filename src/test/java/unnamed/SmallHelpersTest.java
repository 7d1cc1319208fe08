/*
 * Robolectric tests with native graphics, each driving one small helper and checking its effect on
 * real Android objects rather than on the helper's internals. They cover closing two closeables,
 * reading the navigation bar height, switching status bar icon colour, wrapping text narrower than
 * a glyph, combining paint flags and encoding a replaced URL parameter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collections;

/**
 * Small view, text and URL helpers: closing a pair of closeables, bar heights and icon colours, wrapped and struck
 * text, replacing a URL parameter.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallHelpersTest {

    @Test
    public void closeBothPassesOnTheFirstCloseablesIoError() {
        IOException error = new IOException("disk");
        // The same exception instance is thrown so that assertSame can prove it is passed on as
        // the cause, not copied.
        Closeable failing = () -> { throw error; };
        try {
            Runnables.closeBoth(failing, () -> { }).run();
            // fail() throws AssertionError, which is not a RuntimeException, so the catch below
            // cannot swallow it.
            fail();
        } catch (RuntimeException e) {
            assertSame(error, e.getCause());
        }
    }

    @Test
    public void navigationBarHeightIsTheSystemsNavigationBarHeight() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // A missing resource would give id 0, and looking that up would throw instead of comparing
        // real sizes.
        assertTrue(id > 0);
        assertEquals(res.getDimensionPixelSize(id), StatusBarUtils.getNavigationBarHeight(res));
    }

    @Test
    public void blackIconsSetLightStatusBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        StatusBarUtils2.setStatusBarColorMode(activity, true);
        // Only the light status bar bit is masked out, so other visibility flags on the decor view
        // cannot affect the result.
        assertNotEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        StatusBarUtils2.setStatusBarColorMode(activity, false);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void wrappingNarrowerThanOneCharacterPutsEachOnItsLine() {
        TextPaint paint = new TextPaint() {
            int calls;

            @Override
            public float measureText(String text) {
                // The cap turns a wrapping loop that never makes progress into a failure instead
                // of a hung test.
                if (++calls > 1000) throw new IllegalStateException("wraps without end");
                return super.measureText(text);
            }
        };
        TextView view = new TextView(RuntimeEnvironment.getApplication()) {
            @Override
            public TextPaint getPaint() {
                return paint;
            }
        };
        // With a width of 1 no character fits, so each character must still go on its own line:
        // "ab" becomes "a\nb".
        TextSpanUtils.setWrappedText(view, "ab", 1);
        assertEquals("a\nb", view.getText().toString());
    }

    @Test
    public void strikeThroughKeepsFakeBold() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        TextStyler.applyFakeBold(view);
        // Strike-through is applied second to check it adds its flag without clearing the fake
        // bold set just before.
        TextStyler.applyStrikeThrough(view);
        assertTrue(view.getPaint().isFakeBoldText());
        assertTrue(view.getPaint().isStrikeThruText());
    }

    @Test
    public void replacedValueDoesNotSplitIntoParameters() {
        String url = UrlParamUtils.appendParams("https://example.com/p?a=1",
                Collections.singletonMap("a", "x&c=d y"));
        // The value holds '&' and a space; unencoded, "c=d" would become its own parameter, so
        // null shows it stayed inside "a".
        assertNull(Uri.parse(url).getQueryParameter("c"));
    }
}
