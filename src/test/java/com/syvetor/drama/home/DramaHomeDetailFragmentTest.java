/*
 * Checks that a home type page and a home B type page still list their type's dramas after their
 * view is destroyed and created again while the fragment is kept. Each page gets its drama list
 * before it is added. A shared helper adds the page, detaches it, attaches it again, then reads
 * the new view's list.
 */
package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaItem;
import unnamed.DramaItem2;
import unnamed.ScriptInfo;

/** A home type page (and a home B type page) lists its type's dramas, also when its view is made again while the page is kept (pager, back stack). */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeDetailFragmentTest {

    @Test
    public void aRecreatedViewListsTheDramas() {
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newInstance("Hot");
        // The list is handed over before the page has any view. It must still be there when the
        // view is created again.
        page.setDramaList(oneDramaOfType("Hot")); // as the home page hands its list

        assertListsOneDramaAfterItsViewIsMadeAgain(page);
    }

    @Test
    public void aRecreatedBTypeViewListsTheDramas() {
        DramaHomeDetailFragmentB page = DramaHomeDetailFragmentB.Companion.newInstance("Hot", 1);
        // The page's own mTypeName is used for the type entry, so the entry matches whatever name
        // newInstance stored.
        page.setDramaList(oneDramaOfType(page.mTypeName));

        assertListsOneDramaAfterItsViewIsMadeAgain(page);
    }

    /**
     * Builds one type entry holding one drama. The drama's own type differs from the entry's
     * typeName, so the page must pick its list by the entry's name.
     */
    private static List<DramaItem> oneDramaOfType(String typeName) {
        DramaItem type = new DramaItem();
        type.typeName = typeName;
        DramaItem2 drama = new DramaItem2();
        drama.heatType = 1;
        drama.gzdpDrama = new ScriptInfo();
        drama.gzdpDrama.title = "Sea Wind";
        drama.gzdpDrama.description = "A story by the sea";
        drama.gzdpDrama.type = "Romance";
        type.items.add(drama);
        return Collections.singletonList(type);
    }

    /**
     * Detach destroys the fragment's view but keeps the fragment, and attach creates a new view.
     * commitNow runs each step at once, in this order.
     */
    private static void assertListsOneDramaAfterItsViewIsMadeAgain(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        // The recreated list must have a layout manager and an adapter that holds the one drama.
        assertNotNull(list.getLayoutManager());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
