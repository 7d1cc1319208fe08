/*
 * Builds every listed ad style through AdViewFactory on a test activity and checks that each
 * result has a root view, then checks that AdContainerWrapper puts its wrapper where the original
 * container sat in its parent. The two style arrays feed the two factory methods.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/**
 * Every native and interaction style the factory offers inflates its layout and finds its views (no missing id, no wrong
 * view type); a container wrapped for the GDT SDK keeps its place and size in its parent.
 */
@RunWith(RobolectricTestRunner.class)
public class AdStyleViewsTest {

    /**
     * Style ids passed to createAdLayoutView; each result is cast to NativeAdRender to read its
     * root view.
     */
    private static final int[] NATIVE_STYLES = {1, 3, 4, 10, 11, 13, 14, 15, 21, 22, 23, 24, 34, 35, 36, 37, 38, 39, 40, 41,
            42, 43, 44, 45, 46, 47, 48, 49, 56, 2};
    /**
     * Style ids passed to createAdStyleView, whose results are checked the same way.
     */
    private static final int[] INTERACTION_STYLES = {6, 7, 8, 9, 16, 17, 18, 19, 20, 25, 26, 33, 50};

    @Test
    public void everyStyleInflatesWithItsViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        for (int style : NATIVE_STYLES) {
            AdViewHolder view = AdViewFactory.createAdLayoutView(style, activity, parent, null, false);
            // The style id is put in the failure message, so a failing style is named.
            assertNotNull("native style " + style, ((NativeAdRender) view).rootView);
        }
        for (int style : INTERACTION_STYLES) {
            TextStyleable view = AdViewFactory.createAdStyleView(style, activity, parent, null, false);
            assertNotNull("interaction style " + style, ((NativeAdRender) view).rootView);
        }
    }

    @Test
    public void wrappedContainerKeepsItsPlaceAndSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        parent.addView(new View(activity));
        FrameLayout container = new FrameLayout(activity);
        // The container sits at index 1 between two plain views, with width 120, height 0 and
        // weight 1, so a wrong index or lost params would show.
        LinearLayout.LayoutParams size = new LinearLayout.LayoutParams(120, 0, 1f);
        parent.addView(container, size);
        parent.addView(new View(activity));
        // A dynamic proxy answers every AdViewHolder method with the container, whichever getter
        // the wrapper calls.
        AdViewHolder holder = (AdViewHolder) Proxy.newProxyInstance(AdViewHolder.class.getClassLoader(),
                new Class<?>[] {AdViewHolder.class}, (proxy, method, args) -> container);

        ViewGroup wrapper = new AdContainerWrapper(holder).getContainer();

        // The wrapper must take the container's index 1 and its very LayoutParams object, while
        // the container inside is set to match its height.
        assertSame(wrapper, parent.getChildAt(1));
        assertSame(size, wrapper.getLayoutParams());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
    }
}
