// Stand-in for ByteDance's adaptive-bitrate module (com.bytedance.vcloud.abrmodule), not served: a bitrate decision,
// a type that the project's ABR controller interface names; nothing reads its members.
package com.bytedance.vcloud.abrmodule;

public class ABRResult {
}
