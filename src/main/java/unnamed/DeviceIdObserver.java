package unnamed;

import com.bytedance.applog.IDataObserver;
import com.volcengine.onekit.component.ComponentContainer;
import com.volcengine.onekit.component.ComponentFactory;
import com.volcengine.onekit.service.Device;

import org.json.JSONObject;

/**
 * Waits for the app log SDK's device id, for the device component whose factory found none yet; once the id is
 * there the factory is asked again (it then makes the device).
 */
public class DeviceIdObserver implements IDataObserver {

    private final ComponentFactory<Device> factory;
    private final ComponentContainer container;
    /**
     * Volatile so that a device set on one callback thread is seen by the others.
     */
    private volatile Object device;

    public DeviceIdObserver(ComponentFactory<Device> factory, ComponentContainer container) {
        this.factory = factory;
        this.container = container;
    }

    @Override
    public void onIdLoaded(String did, String iid, String ssid) {
        // Only the first non-empty did makes the device; later ids are ignored once it is set.
        if (did != null && !did.isEmpty() && device == null) {
            device = factory.li1llI1ll(container);
        }
    }

    @Override
    public void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid,
                              String oldSsid, String newSsid) {
        // A changed remote id is handled like a first load, with the new ids.
        onIdLoaded(newDid, newIid, newSsid);
    }

    /**
     * Config and A/B changes do not concern the device.
     */
    @Override
    public void onRemoteConfigGet(boolean changed, JSONObject config) {
    }

    @Override
    public void onRemoteAbConfigGet(boolean changed, JSONObject abConfig) {
    }

    @Override
    public void onAbVidsChange(String vids, String extVids) {
    }
}
