// Stand-in for the APM app log module (com.apm.applog), not served: a sink for the SDK's log lines.
package com.apm.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
