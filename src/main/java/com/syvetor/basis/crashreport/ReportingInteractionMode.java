package com.syvetor.basis.crashreport;

/**
 * How a caught crash is told to the user: not at all, by a toast, or by a notification.
 */
public enum ReportingInteractionMode {
    /**
     * SILENT: the crash is caught, but nothing is shown to the user.
     */
    SILENT,
    TOAST,
    NOTIFICATION
}
