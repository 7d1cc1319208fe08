package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaItem;
import unnamed.DramaItem2;
import unnamed.ScriptInfo;

/** A home type page lists its type's dramas, also when its view is made again while the page is kept (pager, back stack). */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeDetailFragmentTest {

    @Test
    public void aRecreatedViewListsTheDramas() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newInstance("Hot");
        DramaItem hot = new DramaItem();
        hot.typeName = "Hot";
        DramaItem2 drama = new DramaItem2();
        drama.heatType = 1;
        drama.gzdpDrama = new ScriptInfo();
        drama.gzdpDrama.title = "Sea Wind";
        drama.gzdpDrama.description = "A story by the sea";
        drama.gzdpDrama.type = "Romance";
        hot.items.add(drama);
        page.setDramaList(Collections.singletonList(hot)); // as the home page hands its list
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        assertNotNull(list.getLayoutManager());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
