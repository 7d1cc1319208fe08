/*
 * Registers one Device component with the component framework, declared with a required Analytics
 * dependency and privacy enabled. When the factory is asked for an instance, it checks AppLog for
 * a device id. If the id is non-empty, it returns a new AppLogDevice straight away. Otherwise it
 * registers a DeviceIdObserver with AppLog, passing it this factory and the container, and returns
 * null.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.volcengine.onekit.component.Component;
import com.volcengine.onekit.component.ComponentContainer;
import com.volcengine.onekit.component.ComponentFactory;
import com.volcengine.onekit.component.ComponentRegistrar;
import com.volcengine.onekit.component.Dependency;
import com.volcengine.onekit.service.Analytics;
import com.volcengine.onekit.service.Device;

import java.util.Arrays;
import java.util.List;

/**
 * 设备组件注册器
 * 负责注册设备服务组件，实现ComponentRegistrar接口
 * 用于将设备信息服务添加到组件容器中
 */
public class DeviceComponentRegistrar implements ComponentRegistrar {

    /**
     * 获取组件列表
     * @return 返回包含Device组件的列表
     */
    @Override
    public List<Component> li1llI1ll() {
        return Arrays.asList(
            // 构建Device组件
            Component.builder(Device.class, new Class[0])
                // 添加对Analytics服务的必需依赖
                .addDependency(Dependency.required(Analytics.class))
                .enablePrivacy()
                // 定义组件工厂方法，用于创建Device实例
                .factory(new ComponentFactory<Device>() {
                    @Override
                    public Object li1llI1ll(ComponentContainer componentContainer) {
                        AppLogDevice device = null;
                        // 检查是否已存在设备ID(did)
                        if (!TextUtils.isEmpty(AppLog.getDid())) {
                            // 如果设备ID已存在，直接创建设备实例
                            device = new AppLogDevice();
                        } else {
                            // 如果设备ID不存在，添加数据观察者等待设备ID生成
                            AppLog.addDataObserver(new DeviceIdObserver(this, componentContainer));
                        }
                        // The result is null whenever no device id exists yet, so callers of this
                        // factory must handle a null Device.
                        return device;
                    }
                })
                // 构建组件
                .build()
        );
    }
}
