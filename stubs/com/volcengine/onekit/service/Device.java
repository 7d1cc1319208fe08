// Stand-in for Volcengine OneKit (com.volcengine.onekit), not served: the device-id service type that a component provides.
package com.volcengine.onekit.service;

public interface Device {
}
