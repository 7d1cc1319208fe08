// Stand-in for ByteDance's adaptive-bitrate module (com.bytedance.vcloud.abrmodule), not served: a type that the
// project's ABR controller interface names; nothing calls its members.
package com.bytedance.vcloud.abrmodule;

public interface IDeviceInfo {
}
