// Stand-in for Volcengine OneKit (com.volcengine.onekit), not served: a service that a component needs.
package com.volcengine.onekit.component;

public class Dependency {
    public final Class<?> type;
    public final boolean required;

    private Dependency(Class<?> type, boolean required) {
        this.type = type;
        this.required = required;
    }

    public static Dependency required(Class<?> type) {
        return new Dependency(type, true);
    }
}
