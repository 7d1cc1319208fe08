// Stand-in for the Volcengine/ByteDance app log SDK (com.bytedance.applog), not served: a sink for the SDK's log lines.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
