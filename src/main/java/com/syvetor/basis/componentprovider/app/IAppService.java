package com.syvetor.basis.componentprovider.app;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.concurrent.Executor;

import unnamed.ResultCallback;

/**
 * The app itself: its identity and channel, its settings from the server, its session, its state (in front or not),
 * and an executor for background work.
 */
public interface IAppService extends IProvider, Executor {

    /** The app's identity as the pages and the server see it. */
    interface AppInfo {
        String getChannel();

        String getBundleId();
    }

    /** Starts the app's own services; called once at the start. */
    void init();

    /** Starts the session of this run. */
    void init(Application application);

    /**
     * The identity comes as one AppInfo object, so callers read the channel and bundle id from the
     * same source.
     */
    AppInfo getAppInfo();

    String getAttributionChannel();

    String getActivityChannel();

    String getAccessToken();

    /** The id of the app the pages name in their links. */
    String generateAppId();

    /** The device's identifier. */
    String getIdentifier();

    String getLastSdkVersion();

    String getUiLanguage();

    /**
     * Audit mode, the main tab mask and the enabled checks below are read as plain booleans, never
     * null.
     */
    boolean isAuditMode();

    boolean isMainTabMaskEnabled();

    /** Whether the app's components may run at all (agreed to the privacy terms). */
    boolean isEnabled();

    /** Whether the named component is enabled. */
    boolean isEnabled(String component);

    /**
     * The debug model is the same type that IMainBusinessService.getDebugModel returns.
     */
    DebugModel getDebugModel();

    /** Reads the app's settings from the server again. */
    void refresh();

    /** Fetches the remote configuration. */
    void fetch();

    /** Sends the app's data to the server. */
    void sync();

    /** Ends the session of this run. */
    void clear();

    /** Fetches the list of profiles, then runs the callback. */
    void fetchProfileList(Runnable callback);

    /** Whether the app is in front. */
    boolean isActive();

    /**
     * Listeners receive the app's state as a Boolean; remove each one with removeStateListener
     * when its owner ends.
     */
    void addStateListener(ResultCallback<Boolean> listener);

    void removeStateListener(ResultCallback<Boolean> listener);
}
