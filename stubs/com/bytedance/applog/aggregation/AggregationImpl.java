// Stand-in for the Volcengine/ByteDance app log SDK (com.bytedance.applog), not served: its metrics aggregation,
// in memory: createMetrics makes and keeps a metrics group, registerCallback keeps the callback; nothing is sent.
package com.bytedance.applog.aggregation;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import unnamed.MetricsAggregator;
import unnamed.MetricsCallback;
import unnamed.MetricsGroup;
import unnamed.MetricsStore;

public class AggregationImpl implements MetricsAggregator {
    private final MetricsStore store;
    private final Looper looper;
    private final List<MetricsGroup> groups = new ArrayList<>();
    private final List<MetricsCallback> callbacks = new ArrayList<>();

    public AggregationImpl(MetricsStore store, Looper looper) {
        this.store = store;
        this.looper = looper;
    }

    @Override
    public MetricsGroup createMetrics(String metricsName, int types, List<String> dimensions,
                                      List<? extends Number> interval) {
        MetricsGroup group = new MetricsGroup(metricsName, types, dimensions, interval);
        groups.add(group);
        return group;
    }

    @Override
    public void registerCallback(MetricsCallback callback) {
        callbacks.add(callback);
    }
}
