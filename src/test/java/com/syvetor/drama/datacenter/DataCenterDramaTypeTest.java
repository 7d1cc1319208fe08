/*
 * Tests two DataCenter rules on its singleton instance. The first is queryItems, which builds one
 * type's list from a catalogue, an exclusion list and special-position configs. The second is the
 * closure that finds the next withdraw item and hands it to a callback. User data is set on the
 * singleton and cleared after each test, so the tests do not leak into one another.
 */
package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaItem2;
import unnamed.ScriptInfo;
import unnamed.UserData;

import kotlin.Unit;

/**
 * The rule the home page's drama lists rest on: a type's list holds the catalogue's dramas of that type
 * but the excluded ones, hottest first, with the configured special dramas at their places.
 * And the withdraw hint's: the next withdraw item is the first whose target is still above what is reached.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCenterDramaTypeTest {

    /**
     * Builds a catalogue item with an id, type and heat. The title is derived from the id.
     */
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

    /**
     * Maps items to their drama ids in order, so a whole list can be compared in one assertion.
     */
    private static List<Long> ids(List<DramaItem2> items) {
        List<Long> ids = new ArrayList<>();
        for (DramaItem2 item : items) {
            ids.add(item.getDramaId());
        }
        return ids;
    }

    @Test
    public void typeListIsFilteredSortedAndPlacesSpecialDramas() {
        // Trace: the city dramas are 1 (heat 10), 2 (30), 4 (20) and 5 (40). Dropping excluded 4
        // and sorting by heat gives 5, 2, 1. Special 6, a palace drama, is then placed at index 1,
        // giving 5, 6, 2, 1.
        List<DramaItem2> catalogue = Arrays.asList(
                drama(1, "city", 10), drama(2, "city", 30), drama(3, "palace", 50),
                drama(4, "city", 20), drama(5, "city", 40), drama(6, "palace", 5));
        UserData.ConfigInfo.DramaTypeConfig.SpecialIdxConfig special = new UserData.ConfigInfo.DramaTypeConfig.SpecialIdxConfig();
        special.id = "6";
        special.idx = 1;
        special.heatNum = 99;

        // The 7 passed here is the heat type that the first item is expected to carry. "city" is
        // the type, and "4" is the single excluded id.
        List<DramaItem2> items = DataCenter.getInstance().queryItems(0L, Collections.singletonList(special), 7, "city",
                Collections.singletonList("4"), catalogue);

        assertEquals(Arrays.asList(5L, 6L, 2L, 1L), ids(items));
        // The placed special drama takes the config's heat of 99, not its catalogue heat of 5.
        assertEquals(99L, items.get(1).heatNum);
        assertEquals(7, items.get(0).heatType);
    }

    @After
    public void reset() {
        // DataCenter is a process-wide singleton, so the user data set by a test is cleared after
        // each one.
        DataCenter.getInstance().setUserData(null);
    }

    /**
     * Builds a withdraw item with a single condition whose target is targetNum. The status, type
     * and condition type are the same for every item in this test.
     */
    private static UserData.WithdrawInfo withdraw(String amount, int targetNum) {
        UserData.WithdrawInfo.WithdrawCondition condition = new UserData.WithdrawInfo.WithdrawCondition();
        condition.conditionType = 4;
        condition.targetNum = targetNum;
        UserData.WithdrawInfo info = new UserData.WithdrawInfo();
        info.withdrawStatus = 3;
        info.type = 0;
        info.amount = amount;
        info.withdrawConditions = Collections.singletonList(condition);
        return info;
    }

    @Test
    public void theNextWithdrawIsTheFirstNotYetReached() {
        UserData data = new UserData();
        // The targets are 20, 50 and 80. With 30 reached, the first target still above it is 50,
        // so the expected answer is the second item.
        data.withdrawInfos = Arrays.asList(withdraw("0.3", 20), withdraw("1", 50), withdraw("5", 80));
        DataCenter.getInstance().setUserData(data);
        UserData.WithdrawInfo[] next = new UserData.WithdrawInfo[1];

        // The closure is invoked with 30 as the amount reached. The callback's answer is only
        // available after the main looper is run.
        new DataCenterNextBalanceCouldWithDrawInfoClosure1x1(DataCenter.getInstance(), info -> {
            next[0] = info;
            return Unit.INSTANCE;
        }).invoke(0L, 30);
        shadowOf(Looper.getMainLooper()).idle();

        // The answer must be the very object from the user data's list, not a copy.
        assertSame(data.withdrawInfos.get(1), next[0]);
    }
}
