package com.syvetor.basis.componentprovider.sdk;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.LaunchParams;

/**
 * The ad and content SDKs as one: their set-up and start at the app's start, and their version.
 */
public interface ISdkService extends IProvider {

    /** Sets the SDKs up before the start; pre is true before the privacy terms are known. */
    void configure(Application application, boolean pre);

    /**
     * Hands over the launch params ahead of start.
     */
    void prepare(Application application, LaunchParams params);

    void start(Application application, LaunchParams params);

    void setTestDeviceId(String deviceId);

    /**
     * The ad SDK's version as a number for comparisons; getSdkVersionName gives the readable form.
     */
    int getSDKVersionCode();

    String getSdkVersionName();
}
