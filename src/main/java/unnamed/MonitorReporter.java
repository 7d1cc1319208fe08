/*
 * Buffers service, common and API monitoring events in three bounded queues and hands them to an
 * SDKMonitor in a background task. Producers call the add methods from any thread. flush copies
 * and clears each queue under that queue's own lock, then reports outside the lock, so producers
 * are not blocked while events are sent. The static accessors and report wrappers let the
 * anonymous task in flush reach the private queues and report methods.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.framwork.core.apm.SDKMonitor;

import java.util.LinkedList;

public class MonitorReporter {
    private final LinkedList<ServiceEvent> serviceEvents = new LinkedList<>();
    private final LinkedList<CommonEvent> commonEvents = new LinkedList<>();
    private final LinkedList<ApiEvent> apiEvents = new LinkedList<>();
    /**
     * Upper bound checked before each add; because the check is size > 200, a queue settles at 201
     * entries.
     */
    private int maxQueueSize = 200;
    /**
     * Set before the background task is scheduled, so a second flush call returns at once while
     * this one is set.
     */
    private boolean flushing;

    private void reportService(SDKMonitor monitor, ServiceEvent event) {
        if (event == null) {
            return;
        }
        // Events without a service name are dropped without reporting.
        if (!TextUtils.isEmpty(event.serviceName)) {
            monitor.monitorService(event.serviceName, event.status, event.duration, event.category, event.metric, event.extraLog, event.level);
        }
    }

    public static LinkedList getApiEvents(MonitorReporter reporter) {
        return reporter.apiEvents;
    }

    private void reportCommon(SDKMonitor monitor, CommonEvent event) {
        if (event == null) {
            return;
        }
        monitor.monitorCommonLogInternal(event.logType, event.logData, event.extra);
    }

    public static LinkedList getCommonEvents(MonitorReporter reporter) {
        return reporter.commonEvents;
    }

    public static void reportServiceEvent(MonitorReporter reporter, SDKMonitor monitor, ServiceEvent event) {
        reporter.reportService(monitor, event);
    }

    private void reportApi(SDKMonitor monitor, ApiEvent event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.type)) {
            // Only "api_error" and "api_all" types are reported; any other type is silently
            // ignored.
            if (event.type.equals("api_error")) {
                monitor.monitorApiError(event.duration, event.sendTime, event.url, event.ip, event.traceCode, event.status, event.extra);
            } else if (event.type.equals("api_all")) {
                monitor.monitorSLA(event.duration, event.sendTime, event.url, event.ip, event.traceCode, event.status, event.extra);
            }
        }
    }

    public static void reportCommonEvent(MonitorReporter reporter, SDKMonitor monitor, CommonEvent event) {
        reporter.reportCommon(monitor, event);
    }

    public static LinkedList getServiceEvents(MonitorReporter reporter) {
        return reporter.serviceEvents;
    }

    public static void reportApiEvent(MonitorReporter reporter, SDKMonitor monitor, ApiEvent event) {
        reporter.reportApi(monitor, event);
    }

    public void addCommonEvent(CommonEvent event) {
        if (event == null) {
            return;
        }

        synchronized (this.commonEvents) {
            // Example: at 201 entries the oldest is removed before the new one is added, keeping
            // the size at 201.
            if (commonEvents.size() > this.maxQueueSize) {
                this.commonEvents.poll();
            }
            commonEvents.add(event);
        }
    }

    public void addServiceEvent(ServiceEvent event) {
        if (event == null) {
            return;
        }

        synchronized (this.serviceEvents) {
            if (serviceEvents.size() > this.maxQueueSize) {
                this.serviceEvents.poll();
            }
            serviceEvents.add(event);
        }
    }

    public void flush(final SDKMonitor monitor) {
        if (this.flushing) {
            return;
        }

        this.flushing = true;
        BackgroundExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LinkedList<ServiceEvent> serviceEvents;
                    // Copy and clear happen atomically under the queue lock, so an event added
                    // concurrently lands either in this batch or in the next flush, never in
                    // neither.
                    synchronized (MonitorReporter.getServiceEvents(MonitorReporter.this)) {
                        serviceEvents = new LinkedList<>(MonitorReporter.getServiceEvents(MonitorReporter.this));
                        MonitorReporter.getServiceEvents(MonitorReporter.this).clear();
                    }

                    // Reporting runs on the copy without holding the lock.
                    for (ServiceEvent event : serviceEvents) {
                        MonitorReporter.reportServiceEvent(MonitorReporter.this, monitor, event);
                    }

                    LinkedList<CommonEvent> commonEvents;
                    synchronized (MonitorReporter.getCommonEvents(MonitorReporter.this)) {
                        commonEvents = new LinkedList<>(MonitorReporter.getCommonEvents(MonitorReporter.this));
                        MonitorReporter.getCommonEvents(MonitorReporter.this).clear();
                    }

                    for (CommonEvent event : commonEvents) {
                        MonitorReporter.reportCommonEvent(MonitorReporter.this, monitor, event);
                    }

                    LinkedList<ApiEvent> apiEvents;
                    synchronized (MonitorReporter.getApiEvents(MonitorReporter.this)) {
                        apiEvents = new LinkedList<>(MonitorReporter.getApiEvents(MonitorReporter.this));
                        MonitorReporter.getApiEvents(MonitorReporter.this).clear();
                    }

                    for (ApiEvent event : apiEvents) {
                        MonitorReporter.reportApiEvent(MonitorReporter.this, monitor, event);
                    }
                } catch (Throwable e) {
                    // Ignore exceptions
                }
            }
        });
    }

    public void addApiEvent(ApiEvent event) {
        if (event == null) {
            return;
        }

        synchronized (this.apiEvents) {
            if (apiEvents.size() > this.maxQueueSize) {
                this.apiEvents.poll();
            }
            apiEvents.add(event);
        }
    }
}
