/*
 * Base for content network clients that tie their life to the hosting Activity. The constructor
 * finds the Activity behind the given Context and, if it is a ComponentActivity, registers for its
 * lifecycle events; ON_DESTROY then runs destroy(), which unregisters and releases the client.
 * Subclasses build requests by calling newContentRequest() and then attach a response converter
 * with parse().
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;

import unnamed.BaseBidClient;
import unnamed.ContentRequestBuilder;
import unnamed.Converter;
import unnamed.ErrorDispatchingRequest;
import unnamed.StringDecoder;

public abstract class BaseContentNetworkController extends BaseBidClient implements LifecycleEventObserver {

    /**
     * Only set when the context resolves to a ComponentActivity; stays null otherwise, and is
     * cleared again by destroy().
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        // For a plain Application or Service context there is no ComponentActivity, so no observer
        // is added and destroy() must be called by the owner.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    /**
     * Subclasses must call through so the observer is removed; otherwise the lifecycle keeps a
     * reference to this client.
     */
    @CallSuper
    @Override
    public void destroy() {
        long timeStart = System.currentTimeMillis();
        // The null check makes repeated calls harmless: the second call skips removal because the
        // first one cleared the field.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        super.destroy();
        long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1709280223268L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                ,new byte[]{}));
    }

    /**
     * Each call starts a new builder from the context held by BaseBidClient; callers set the body,
     * tag and flags and then build.
     */
    public ContentRequestBuilder newContentRequest() {
        long timeStart = System.currentTimeMillis();
        ContentRequestBuilder builder = ContentRequestBuilder.create(mContext);
        long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1709280223268L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                ,new byte[]{}));
        return builder;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long timeStart = System.currentTimeMillis();
        // Only ON_DESTROY matters here; all other events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1709280223268L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                ,new byte[]{}));
    }

    /**
     * Stores the converter on the request, so it must be called before the request's response is
     * handled for the converter to take effect.
     */
    public <T> void parse(ErrorDispatchingRequest<T> request, Converter<T, JSONObject> parser) {
        long timeStart = System.currentTimeMillis();
        request.setParser(parser);
        long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1709280223268L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                ,new byte[]{}));
    }
}
