// Stand-in for Volcengine OneKit (com.volcengine.onekit), not served: the container that factories are handed;
// the project's factories only pass it on.
package com.volcengine.onekit.component;

public interface ComponentContainer {
}
