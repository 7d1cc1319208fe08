package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AccountRecord, the record the ad load and report code fills: the minimum index set is the one read back.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRecordTest {

    @Test
    public void theMinIndexSetIsReadBack() {
        AccountRecord record = new AccountRecord();
        record.setMinIndex(7);
        assertEquals(7, record.getLimit());
        assertEquals(7, record.getTotal());
    }
}
