package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaItem2;
import unnamed.ScriptInfo;
import unnamed.UserData;

/**
 * The rule the home page's drama lists rest on: a type's list holds the catalogue's dramas of that type
 * but the excluded ones, hottest first, with the configured special dramas at their places.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCenterDramaTypeTest {

    private static DramaItem2 drama(long id, String type, long heat) {
        ScriptInfo script = new ScriptInfo();
        script.dramaId = id;
        script.title = "drama " + id;
        script.type = type;
        DramaItem2 item = new DramaItem2();
        item.gzdpDrama = script;
        item.heatNum = heat;
        return item;
    }

    private static List<Long> ids(List<DramaItem2> items) {
        List<Long> ids = new ArrayList<>();
        for (DramaItem2 item : items) {
            ids.add(item.getDramaId());
        }
        return ids;
    }

    @Test
    public void typeListIsFilteredSortedAndPlacesSpecialDramas() {
        List<DramaItem2> catalogue = Arrays.asList(
                drama(1, "city", 10), drama(2, "city", 30), drama(3, "palace", 50),
                drama(4, "city", 20), drama(5, "city", 40), drama(6, "palace", 5));
        UserData.ConfigInfo.DramaTypeConfig.SpecialIdxConfig special = new UserData.ConfigInfo.DramaTypeConfig.SpecialIdxConfig();
        // Special ids are strings in the config, and they are matched against each drama's numeric
        // id.
        special.id = "6";
        special.idx = 1;
        special.heatNum = 99;

        // 7 is the heat type stamped on each item, "city" the type kept, and "4" the id excluded.
        List<DramaItem2> items = DataCenter.getInstance().queryItems(0L, Collections.singletonList(special), 7, "city",
                Collections.singletonList("4"), catalogue);

        // City dramas 1, 2, 4, 5 without the excluded 4, sorted by heat (40, 30, 10), give 5, 2,
        // 1. The special drama 6, a palace drama, is then put in at index 1, giving 5, 6, 2, 1.
        assertEquals(Arrays.asList(5L, 6L, 2L, 1L), ids(items));
        // The special drama carries its configured heat, 99, not its catalogue heat of 5.
        assertEquals(99L, items.get(1).heatNum);
        assertEquals(7, items.get(0).heatType);
    }
}
