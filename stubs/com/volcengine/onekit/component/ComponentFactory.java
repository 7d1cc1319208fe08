// Stand-in for Volcengine OneKit (com.volcengine.onekit), not served: creates a component's instance from the
// container (method name as the project's factories override it).
package com.volcengine.onekit.component;

public interface ComponentFactory<T> {
    Object li1llI1ll(ComponentContainer container);
}
