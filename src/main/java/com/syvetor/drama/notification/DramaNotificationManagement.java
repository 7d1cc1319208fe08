/*
 * Builds and posts a single drama reminder notification under one fixed tag and id, whose body is
 * a custom RemoteViews filled from DataCenter data. The observe methods add DataCenter listeners
 * that post or cancel that notification, unless the value is 2 or the user-group uid check
 * matches. setUpNotification runs once: it registers the click receiver, creates the shared
 * Notification.Builder and registers both NotificationRequest objects with NotificationSender.
 * Each show method calls setUpNotification first, then asks the remote views to refresh, and posts
 * through the builder inside the refresh callback. The builder, the remote views and failureCount
 * are mutable state shared by the singleton.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppHelper;
import unnamed.AppSettings;
import unnamed.Constants;
import unnamed.NotificationHelper;
import unnamed.NotificationRequest;
import unnamed.NotificationSender;
import unnamed.PushAnalytics;
import unnamed.ResultCallback;
import unnamed.StringDecoder;

public class DramaNotificationManagement {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a partly built instance.
     */
    private static volatile DramaNotificationManagement instance;

    public static final String notificationAction = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String spareText = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String channelIdAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extraText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String sharedText = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String notificationTag = Constants.NOTIFICATION_ID;
    /**
     * Constants.NOTIFICATION_ID must parse as an int, or class initialisation throws
     * NumberFormatException; for example "7" gives 100007. The same tag and id pair is used to
     * send, cancel and find the notification.
     */
    private static final int notificationId = Integer.parseInt(notificationTag) + 100000;
    /**
     * Registered with flags (true, true) in setUpNotification, and passed to send by
     * showVibrateNotification.
     */
    private final NotificationRequest soundRequest = new NotificationRequest(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    /**
     * Registered with flags (true, false) in setUpNotification, and passed to send by
     * showSoundNotification.
     */
    private final NotificationRequest vibrateRequest = new NotificationRequest(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    /**
     * Once failureCount exceeds this value, that is reaches 11, the next show call discards and
     * rebuilds the remote views before refreshing.
     */
    private static final int maxRetryCount = 10;
    /**
     * 是否已注册广播接收器并初始化通知构建器
     */
    private boolean registered = false;
    private Notification.Builder builder;
    private IDramaNotificationRemoteViews remoteViews;
    /**
     * Incremented each time a refresh callback reports true, and reset to 0 only when the views
     * are rebuilt.
     */
    private int failureCount;

    private DramaNotificationManagement() {
    }

    /**
     * Registered at runtime by setUpNotification, and acts only on intents whose action matches
     * the decoded string it compares against.
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {

                    // Reports the click with the title, content and button text last bound into
                    // the views; reporting is skipped when the views have not been built yet.
                    IDramaNotificationRemoteViews view = DramaNotificationManagement.getInstance().getRemoteViews();
                    if (view != null) {
                        PushAnalytics.trackPushClicked(
                                view.title,
                                view.content,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                view.buttonText
                        );

                    }
                    // Adds a DataCenter listener that cancels the notification when its gate
                    // passes, then collapses the status bar.
                    DramaNotificationManagement.getInstance().observeNotificationCancel();
                    NotificationHelper.collapseStatusBar(AppHelper.getApplication());
                }
            }
        }
    }

    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    /**
     * 监听数据变化，发送带提示音的通知
     */
    public void observeSoundSetting() {
        // A listener value of 2 suppresses posting; any other value posts the sound variant unless
        // the uid check matches. The lambda returns null as the Kotlin Unit result.
        DataCenter.Companion.getInstance().addDataListener(enableGroup -> {
            if (enableGroup == 2) {
                return null;
            }
            UserGroupTestManager instance = UserGroupTestManager.Companion.getInstance();
            if (!instance.checkUidMatch()) {
                showSoundNotification();
            }
            return null;
        });
    }

    /**
     * Same gate as the other observers, but it removes the notification by tag and id instead of
     * posting it.
     */
    public void observeNotificationCancel() {
        DataCenter.Companion.getInstance().addDataListener(enableGroup -> {
            if (enableGroup == 2) {
                return null;
            }
            UserGroupTestManager instance = UserGroupTestManager.Companion.getInstance();
            if (!instance.checkUidMatch()) {
                NotificationSender.getInstance(AppHelper.getApplication()).cancel(notificationTag, notificationId);
            }
            return null;
        });
    }

    /**
     * 监听数据变化，发送不带提示音的通知
     */
    public void observeVibrateSetting() {
        DataCenter.Companion.getInstance().addDataListener(enableGroup -> {
            if (enableGroup == 2) {
                return null;
            }
            UserGroupTestManager instance = UserGroupTestManager.Companion.getInstance();
            if (!instance.checkUidMatch()) {
                showVibrateNotification();
            }
            return null;
        });
    }

    /**
     * Unlike observeVibrateSetting, this reposts the silent variant only while the notification is
     * still active, so nothing new appears when none is showing.
     */
    public void observeUserGroup() {
        DataCenter.Companion.getInstance().addDataListener(enableGroup -> {
            if (enableGroup == 2) {
                return null;
            }
            UserGroupTestManager instance = UserGroupTestManager.Companion.getInstance();
            if (!instance.checkUidMatch() && hasActiveNotification()) {
                showVibrateNotification();
            }
            return null;
        });
    }

    /**
     * Scans active notifications for the fixed tag and id. On API 26+ the channel must also equal
     * channelId or channelIdAlt; older versions skip the channel check. An empty array returns
     * false.
     */
    private static boolean hasActiveNotification() {
        NotificationManager notificationManager = (NotificationManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatusBarNotification[] arr = notificationManager.getActiveNotifications();
        for (StatusBarNotification statusBarNotification : arr) {
            boolean tag = TextUtils.equals(statusBarNotification.getTag(), notificationTag);
            boolean id = statusBarNotification.getId() == notificationId;
            boolean channelId = true;
            if (Build.VERSION.SDK_INT >= 26) {
                channelId = TextUtils.equals(statusBarNotification.getNotification().getChannelId(), DramaNotificationManagement.channelId);
                if (!channelId) {
                    channelId = TextUtils.equals(statusBarNotification.getNotification().getChannelId(), DramaNotificationManagement.channelIdAlt);
                }
            }
            if (tag && id && channelId) {
                return true;
            }
        }
        return false;
    }

    public void setUpNotification() {
        // The flag is set before any work, so setup runs once per instance, and later calls return
        // early even if this first run threw.
        if (registered) return;
        registered = true;
        RouterBroadcastReceiver receiver = new RouterBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(notificationAction);
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppHelper.getApplication().registerReceiver(receiver, filter);
        Intent intent = new Intent(notificationAction);
        intent.setClass(AppHelper.getApplication(), NotificationPolytechnicActivity.class);
        Application application = AppHelper.getApplication();
        // The tracking hooks wrap getActivity with identical arguments. Request code 0 with
        // FLAG_UPDATE_CURRENT reuses a single PendingIntent and refreshes its extras.
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent contentIntent = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // setDefaults assigns rather than adds, so the second call's value replaces the first. The
        // setWhen value here is overwritten before every send.
        builder = new Notification.Builder(AppHelper.getApplication())
                .setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(16)
                .setContentIntent(contentIntent);

        // Must come after the builder is created, because buildRemoteViews writes into it.
        buildRemoteViews();
        NotificationSender.getInstance(AppHelper.getApplication()).register(soundRequest, true, true);
        NotificationSender.getInstance(AppHelper.getApplication()).register(vibrateRequest, true, false);
    }

    /**
     * Creates fresh views and sets them as the builder's content; on API 21+ it also marks the
     * notification private on the lock screen.
     */
    private void buildRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppHelper.getApplication());
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        builder.setContent(remoteViews);
    }

    /**
     * Does nothing, and never calls back, while no views exist.
     */
    private void updateRemoteViews(ResultCallback<Boolean> callback) {
        if (remoteViews != null) {
            remoteViews.subscribeEnabled(callback);
        }
    }

    private void showVibrateNotification() {
        // Returns without posting unless the settings check passes; setUpNotification then
        // guarantees that the builder and views exist.
        if (!AppSettings.getInstance().isAgreedAndNotBlocked()) return;
        setUpNotification();
        // 计数超过上限时重建 RemoteViews
        if (failureCount > maxRetryCount) {
            remoteViews = null;
            failureCount = 0;
            buildRemoteViews();
        }
        updateRemoteViews(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean successful) {
                // This callback can fire twice per refresh, once after the text binds and again
                // when the cover loads. The notification may then be posted twice and the counter
                // rises by two.
                if (!successful) return;
                failureCount++;
                // An empty vibration pattern and a null sound keep this variant silent, while the
                // refreshed time is shown.
                builder.setVibrate(new long[]{});
                builder.setSound(null);
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                // Uses the shared tag and id, so it replaces any posted notification rather than
                // adding another.
                NotificationSender.getInstance(AppHelper.getApplication()).send(notificationTag, notificationId, soundRequest, builder, false, true);
            }
        });
    }

    private void showSoundNotification() {
        if (!AppSettings.getInstance().isAgreedAndNotBlocked()) return;
        setUpNotification();
        // 计数超过上限时重建 RemoteViews
        if (failureCount > maxRetryCount) {
            remoteViews = null;
            failureCount = 0;
            buildRemoteViews();
        }
        updateRemoteViews(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean successful) {
                if (!successful) return;
                failureCount++;
                // Uses the default notification sound with default audio attributes and an empty
                // vibration pattern.
                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                builder.setVibrate(new long[]{});
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                // Sends with vibrateRequest and the flags (true, false), the reverse of the silent
                // variant.
                NotificationSender.getInstance(AppHelper.getApplication()).send(notificationTag, notificationId, vibrateRequest, builder, true, false);
            }
        });
    }

    public static NotificationRequest getSoundRequest(DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.soundRequest;
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    public static Notification.Builder getBuilder(DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.builder;
    }

    public static NotificationRequest getVibrateRequest(DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.vibrateRequest;
    }

    public static int getNotificationId() {
        return notificationId;
    }

    public static String getNotificationTag() {
        return notificationTag;
    }

    /**
     * Returns the value before incrementing, as postfix ++ does; for example, a count of 3 returns
     * 3 and leaves 4.
     */
    public static int incrementFailureCount(DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.failureCount++;
    }
}
