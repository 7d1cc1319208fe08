package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remote config: the splash timeout of the device's user group is read from the stored config and applied. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {

    @Test
    public void timeoutOfTheDevicesGroupIsApplied() {
        int group = CheckCodec.getIdCheckDigit();
        RemoteConfigManager config = RemoteConfigManager.getInstance();
        // The device's entry comes second, after one for group + 1. The lookup must match the
        // group, not take the first entry.
        config.setConfigJson("[{\"userGroup\":" + (group + 1) + ",\"timeout\":9},{\"userGroup\":" + group + ",\"timeout\":3}]");

        assertEquals(3, config.getTimeout());
        assertTrue(config.hasTimeout());
    }
}
