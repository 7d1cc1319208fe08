/*
 * Runs the main flow's tasks for every main business service that extends this class. The three
 * main-thread runners post to one shared main-looper handler, and executeTask hands work to one
 * shared background thread. The report and background callbacks do nothing here, so a subclass
 * overrides only the ones it needs.
 */
package com.syvetor.basis.componentprovider.main;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the main business services: runs the main flow's tasks, on the main thread or off it.
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    /**
     * Static, so every subclass instance posts to the same main-thread queue.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * There is a single thread, so tasks run one at a time in the order they were submitted. A
     * slow task delays every task queued after it.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    @Override
    public void runTask(Runnable task) {
        // Posting queues the task even when the caller is already on the main thread. The task
        // then runs after the current message, never inline.
        MAIN.post(task);
    }

    @Override
    public void runWhenReady(Runnable task) {
        MAIN.post(task);
    }

    @Override
    public void runAfterInit(Runnable task) {
        MAIN.post(task);
    }

    @Override
    public void executeTask(Runnable task) {
        WORKER.execute(task);
    }

    @Override
    public void onReportFinished(boolean completed, boolean success) {
    }

    @Override
    public void onReportTimeout() {
    }

    @Override
    public void onAppBackground() {
    }
}
