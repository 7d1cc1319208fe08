package com.syvetor.basis.utils;

import android.content.Context;

/**
 * Restarts the app's process, through the served process-phoenix library.
 */
public final class ProcessPhoenix {

    /**
     * Holds only static calls; it is never instantiated.
     */
    private ProcessPhoenix() {
    }

    /** Starts the app's launcher activity again in a new process, and ends this one. */
    public static void triggerRebirth(Context context) {
        com.jakewharton.processphoenix.ProcessPhoenix.triggerRebirth(context);
    }
}
