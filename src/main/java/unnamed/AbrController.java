/*
 * Declares the contract of the abr module: setup calls taking init parameters, a play-state
 * supplier, module and extra params, an info listener, device info and a size, then start, stop
 * and release, plus getters for the current and last ABRResult.
 */
package unnamed;

import com.bytedance.vcloud.abrmodule.ABRResult;
import com.bytedance.vcloud.abrmodule.IABRInfoListener;
import com.bytedance.vcloud.abrmodule.IDeviceInfo;
import com.bytedance.vcloud.abrmodule.IInitParams;
import com.bytedance.vcloud.abrmodule.IPlayStateSupplier;

import java.util.Map;

/**
 * interface of abr module
 */
public interface AbrController {
    void init(IInitParams init, IPlayStateSupplier stateSupplier);

    void setParams(Map<String, Object> abrModuleParams, Map<String, Object> extraModuleParams);

    void setInfoListener(IABRInfoListener listener);

    void setDeviceInfo(IDeviceInfo deviceInfo);
    void start();
    void stop();
    void release();
    void setSize(int width, int height);

    ABRResult getResult();
    ABRResult getLastResult();
}
