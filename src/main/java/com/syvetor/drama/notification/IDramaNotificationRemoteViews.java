/*
 * Abstract RemoteViews for a drama notification that holds the title, content and button text in
 * public fields read through getters; subclasses decide how an enabled flag is delivered through a
 * callback.
 */
package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ResultCallback;

public abstract class IDramaNotificationRemoteViews extends RemoteViews {
    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    public String title;

    public String content;

    public String buttonText;

    public abstract void subscribeEnabled(ResultCallback<Boolean> enabledCallback);

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonText() {
        return buttonText;
    }
}
