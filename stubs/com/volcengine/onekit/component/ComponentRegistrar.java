// Stand-in for Volcengine OneKit (com.volcengine.onekit), not served: lists the components a module provides
// (method name as the project's registrars override it).
package com.volcengine.onekit.component;

import java.util.List;

public interface ComponentRegistrar {
    List<Component> li1llI1ll();
}
