/*
 * Checks that a list item sends one show event for each drama bound to it. The test builds a real
 * RecyclerView in a Robolectric activity, with an adapter that binds BaseViewHolder instances to a
 * mutable list. It counts SensorsDataAPI's tracked events, first after the first layout and then
 * after the same position is rebound to another drama. The count must grow by one each time.
 */
package com.syvetor.drama.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaItem2;
import unnamed.ScriptInfo;

/** A list's item reports its show once it is fully in sight, once for each drama bound to it. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewHolderTest {

    /**
     * Builds a drama item that holds only a ScriptInfo with an id and a title. Every other field
     * keeps its default.
     */
    private static DramaItem2 drama(long id) {
        DramaItem2 item = new DramaItem2();
        item.gzdpDrama = new ScriptInfo();
        item.gzdpDrama.dramaId = id;
        item.gzdpDrama.title = "drama " + id;
        return item;
    }

    @Test
    public void aHolderBoundToAnotherDramaReportsThatDramasShow() {
        SensorsDataAPI analytics = SensorsDataAPI.sharedInstance();
        // Data collection is switched on before anything is bound, so the holder's show reports
        // are recorded and counted.
        analytics.enableDataCollect();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<DramaItem2> dramas = new ArrayList<>();
        dramas.add(drama(1));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, notifyItemChanged rebinds the existing holder in place. A change
        // animation would use a second holder instead, and then the test would no longer check the
        // same holder.
        list.setItemAnimator(null);
        list.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // The 100 px height keeps the single item fully inside the list, which fills the
                // activity. The item counts as fully in sight.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                BaseViewHolder holder = new BaseViewHolder(view);
                // Each holder is handed the list it sits in.
                holder.setRecyclerView(list);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                holder.onBind(dramas.get(position), position);
            }

            @Override
            public int getItemCount() {
                return dramas.size();
            }
        });
        // The shared SensorsDataAPI instance may already hold events, so the assertions count from
        // this baseline.
        int before = analytics.getTrackedEvents().size();
        activity.setContentView(list);
        // Running the main looper lets the list lay out and lets any posted visibility work run,
        // so the first show is reported.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, analytics.getTrackedEvents().size());

        // the same holder now shows another drama
        dramas.set(0, drama(2));
        // Rebinds position 0 to drama 2. The second assertion then expects a second event: one for
        // drama 1 and one for drama 2.
        list.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 2, analytics.getTrackedEvents().size());
    }
}
