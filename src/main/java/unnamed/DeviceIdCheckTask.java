/*
 * Polls a device id provider on a Handler until a usable id is found and saved.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

public class DeviceIdCheckTask extends HandlerTimerTask {

    public DeviceIdCheckTask(Handler handler, long delay, long period) {
        super(handler, delay, period);
    }

    @Override
    public void run() {
        // Once an id is saved, later runs exit here without querying the provider or reposting.
        if (ContextProvider.getDeviceIdState().isDeviceIdReady()) {
            AdLog.debug("[DeviceIdTask] did is done, stop check.");
            return;
        }
        String did = ContextProvider.getDeviceProvider().getDeviceId();
        // An empty id or "0" counts as missing. A valid id is saved and the task is not reposted,
        // which ends the polling.
        if(!TextUtils.isEmpty(did) && !"0".equals(did)){
            ContextProvider.getDeviceIdState().saveDeviceId(did);
            AdLog.debug("[DeviceIdTask] did is " + did);
        }else{
            // not available yet: check again after the next period
            repost(getPeriod());
            AdLog.debug("[DeviceIdTask] did is null, continue check.");
        }
    }
}
