/*
 * Trampoline activity for a notification click that shows no layout. When the intent action
 * matches a decoded constant, it reports the click using the text held by the current notification
 * views. It then either routes straight to drama playback or waits for the first result from the
 * state service before doing so. The playback target comes from an asynchronous query to
 * DataCenter, with fallbacks through the recent drama, then the default drama, then launching the
 * app. Whatever the action, onCreate collapses the status bar and finishes the activity, so the
 * routing callback can run after the activity is gone.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.ActivityHooks;
import unnamed.PackageUtils;
import unnamed.Callback3;
import unnamed.ContextProvider;
import unnamed.DramaItem2;
import unnamed.ThreadUtils3;
import unnamed.NotificationHelper;
import unnamed.PushAnalytics;
import unnamed.ResultCallback;
import unnamed.StringDecoder;
import kotlin.Unit;

public class NotificationPolytechnicActivity extends AppCompatActivity {

    /**
     * Target order: the current drama id from DataCenter, otherwise the recent drama, otherwise
     * the default drama, otherwise a plain app launch by package name. The two routing branches
     * build the same postcard and differ only in where the id comes from.
     */
    private void jumpToDramaPagePlay() {
        DataCenter.Companion.getInstance().queryCurrentDramaId(new Callback3<String, Unit>() {
            @Override
            public Unit invoke(String bookId) {
                // A null id means no current drama, so the else branch falls back to stored
                // dramas.
                if (null != bookId) {
                    Postcard s = ARouter.getInstance()
                            .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), bookId)
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The two extra route arguments are added only when no DramaPlayActivity is
                    // already in the back stack.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        s.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    // Navigation is posted to the UI thread no matter which thread delivers the
                    // query result.
                    ThreadUtils3.runOnUiThread(s::navigation);
                } else {
                    DataCenter.Companion sInstance = DataCenter.Companion;
                    DramaItem2 dramaItem = sInstance.getInstance().getRecentDrama();
                    if (null == dramaItem) {
                        dramaItem = sInstance.getInstance().getDefaultDrama();
                    }
                    if (null != dramaItem) {
                        // The numeric drama id is turned into a string so it travels as the same
                        // string extra used in the branch above.
                        Postcard s = ARouter.getInstance()
                                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            s.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        }
                        ThreadUtils3.runOnUiThread(s::navigation);
                    } else {
                        // Reached only when there is no current, recent or default drama.
                        PackageUtils.launchApp(ContextProvider.getContext(), AppUtils.getAppPackageName());
                    }
                }
                // Returning null satisfies the Unit return type of Callback3.
                return null;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHooks.beforeCreate(this);
        super.onCreate(savedInstanceState);

        String action = getIntent().getAction();
        // Any other action skips both tracking and routing and only collapses the status bar and
        // finishes.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            // Without notification views nothing is tracked, but routing still goes ahead.
            if (remoteViews != null) {
                PushAnalytics.trackPushClicked(remoteViews.title, remoteViews.content, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.buttonText);
            }
            if (!ComponentManager.Companion.getInstance().getStateService().isActive()) {
                jumpToDramaPagePlay();
            } else {
                // While the state service is active, routing waits for its next result instead of
                // running now.
                ComponentManager.Companion.getInstance().getStateService().addStateListener(new ResultCallback<Boolean>() {
                    private void jumpAfterCheck() {
                        jumpToDramaPagePlay();
                    }

                    @Override
                    public void onResult(Boolean login) {
                        // Only a false result triggers routing, delayed by 100 ms. The listener
                        // removes itself after the first result whether it is true or false, so
                        // one click routes at most once.
                        if (!login) {
                            ThreadUtils3.runOnUiDelayed(() -> jumpAfterCheck(), 100L);
                        }
                        ComponentManager.Companion.getInstance().getStateService().removeStateListener(this);
                    }


                });
            }
        }
        // Runs before any asynchronous routing completes, so the activity never stays on screen.
        NotificationHelper.collapseStatusBar(ContextProvider.getContext());
        finish();
    }


}
