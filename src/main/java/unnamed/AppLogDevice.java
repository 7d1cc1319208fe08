package unnamed;

import com.volcengine.onekit.service.Device;

/**
 * The OneKit device service over the app log SDK (made once the SDK has a device id).
 */
public class AppLogDevice implements Device {
}
