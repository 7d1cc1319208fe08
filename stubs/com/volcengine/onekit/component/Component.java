// Stand-in for Volcengine OneKit (com.volcengine.onekit), not served: the description of a service component, built
// with builder(): the type it provides, the services it needs, whether it waits for privacy consent, its factory.
package com.volcengine.onekit.component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Component {
    public final List<Class<?>> providedTypes;
    public final List<Dependency> dependencies;
    public final boolean privacy;
    public final ComponentFactory<?> factory;

    private Component(List<Class<?>> providedTypes, List<Dependency> dependencies, boolean privacy, ComponentFactory<?> factory) {
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.privacy = privacy;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> type, Class<?>... moreTypes) {
        return new Builder<>(type, moreTypes);
    }

    public static class Builder<T> {
        private final List<Class<?>> types = new ArrayList<>();
        private final List<Dependency> dependencies = new ArrayList<>();
        private boolean privacy;
        private ComponentFactory<T> factory;

        Builder(Class<T> type, Class<?>[] moreTypes) {
            types.add(type);
            types.addAll(Arrays.asList(moreTypes));
        }

        public Builder<T> addDependency(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> enablePrivacy() {
            privacy = true;
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component build() {
            if (factory == null) {
                throw new IllegalStateException("component has no factory");
            }
            return new Component(types, dependencies, privacy, factory);
        }
    }
}
