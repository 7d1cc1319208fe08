// Stand-in for the Volcengine/ByteDance app log SDK (com.bytedance.applog), not served: whether an event is kept.
package com.bytedance.applog.event;

public enum EventPolicy {
    ACCEPT, DENY
}
