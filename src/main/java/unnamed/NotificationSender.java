/*
 * Builds and posts app notifications and manages their channels. send and notifyDefault recreate
 * the channel through register and then post a Notification.Builder the caller built.
 * showNotification builds the notification itself: it fills user name and id placeholders into the
 * title and content, then uses either a custom RemoteViews layout with a left or right image or
 * the native style. The singleton keeps the NotificationManager of the first Context passed to
 * getInstance, while showNotification and showCustomNotification fetch a manager from their own
 * context each time.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationSender {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built sender to
     * other threads.
     */
    private static volatile NotificationSender instance;

    private final NotificationManager notificationManager;

    /**
     * getSoundUri compares the customSound argument against these two names to pick a bundled raw
     * sound.
     */
    private final String iphoneSoundName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String goldSoundName = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 1、2 为自定义样式（右图、左图），3 为不带大图标的原生样式
    private final int modeRight = 1;
    private final int modeLeft = 2;
    private final int modeNone = 3;


    /**
     * Tokens replaced in showNotification's title and content: the first by the user name, the
     * second by a user id string.
     */
    private final String userNamePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String placeholderTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    private NotificationSender(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Later calls return the first instance whatever context they pass, so the manager always
     * comes from the first caller's context.
     */
    public static NotificationSender getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationSender.class) {
                if (instance == null) {
                    instance = new NotificationSender(context);
                }
            }
        }
        return instance;
    }

    /**
     * When silent is true, the channel gets no sound, lights or vibration. Otherwise it gets the
     * system default notification sound with lights and vibration enabled. Both cases use an empty
     * vibration pattern.
     */
    private void configureChannelSound(boolean silent, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (silent) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!silent);
            channel.enableVibration(!silent);
        }
    }


    /**
     * Same as send with a null tag.
     */
    public void notifyDefault(int notificationId, NotificationRequest channelConfig, Notification.Builder builder, boolean isCustom, boolean needSound) {
        send(null, notificationId, channelConfig, builder, isCustom, needSound);
    }

    /**
     * 发送通知，可指定Tag
     */
    public void send(String tag, int notificationId, NotificationRequest channelConfig, Notification.Builder builder, boolean isCustom, boolean needSound) {
        // From Android O on, a notification needs a channel, so the channel is set up and its id
        // put on the builder before build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            register(channelConfig, isCustom, needSound);
            builder.setChannelId(channelConfig.channelId);
        }

        Notification notification = builder.build();
        notificationManager.notify(tag, notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, tag, notificationId, notification);
    }

    public void register(NotificationRequest channelConfig, boolean isCustom, boolean needSound) {
        // Channels exist only from Android O on. A null manager from getSystemService also ends
        // the call without creating anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager == null) return;

        String channelId = channelConfig.channelId;
        String channelName = channelConfig.channelName;
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
        if (notificationChannel == null) {
            notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannelSound(needSound, notificationChannel); // 添加声音设置
            notificationManager.createNotificationChannel(notificationChannel);
        } else {
            // An existing channel keeps its sound once created, so deleting it and creating it
            // again is what lets new sound settings take effect.
            notificationManager.deleteNotificationChannel(channelId);
            notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannelSound(needSound, notificationChannel); // 添加声音设置
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public void cancel(String tag, int notificationId) {
        if (null != notificationManager) {
            notificationManager.cancel(tag, notificationId);
        }
    }

    public void cancelAll() {
        if (null != notificationManager) {
            notificationManager.cancelAll();
        }
    }

    public void ensureChannel(NotificationRequest channelConfig) {
        register(channelConfig, true, false);
    }


    /**
     * Any customSound other than the two known names returns null, which leaves the builder and
     * channel on the default sound. customSound must not be null, since equals is called on it.
     */
    private Uri getSoundUri(Context context, String customSound) {
        if (customSound.equals(iphoneSoundName)) {
            // The URI is built from a prefix, the package name, a separator and the raw resource
            // id.
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (customSound.equals(goldSoundName)) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        } else {
            return null;
        }
    }

    private Notification.Builder buildBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        // The small icon is chosen by EnvironmentChecker's result for this context.
        int iconId = EnvironmentChecker.isEnvironmentSuspicious(context) ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;

        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(iconId)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // VISIBILITY_PRIVATE hides the content on a secure lock screen and is available from
        // Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }

    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        // A null URI leaves the channel on its default sound.
        if (soundUri == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(soundUri, audioAttributes);
        }
    }

    private void createChannelFor(NotificationRequest channelConfig, Uri soundUri, Notification.Builder builder, NotificationManager notificationManager) {
        // Unlike register, this creates the channel without first deleting an existing one with
        // the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelConfig.channelId;
            String channelName = channelConfig.channelName;

            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, channel);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelConfig.channelId);
        }
    }

    public void showNotification(
            Context context,
            NotificationRequest channelConfig,
            int notificationId,
            PendingIntent contentIntent,
            String originTitle,
            String originContent,
            String title,
            String content,
            int pushType,
            String thumbUrl,
            String customSound) {

        // Resolved once here and used by both the custom and native paths.
        Uri soundUri = getSoundUri(context, customSound);

        // Placeholders are filled only when both title and content are non-empty. Otherwise
        // originTitle and originContent are shown in the native style, so the custom layout is
        // reached only when both are present.
        if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)){
            String userName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A saved non-empty name replaces the default user name.
            String getName = AppSettings.getInstance().getNullablePreferenceString();
            if (!TextUtils.isEmpty(getName)) {
                userName = getName;
            }
            String userId = StringDecoder.decode(new byte[]{}, new byte[]{});

            // replace swaps every occurrence in the string; the contains check only skips making a
            // copy when the token is absent.
            if (title.contains(userNamePlaceholder)) {
                title = title.replace(userNamePlaceholder, userName);
            }
            if (title.contains(placeholderTag)) {
                title = title.replace(placeholderTag, userId);
            }
            if (content.contains(userNamePlaceholder)) {
                content = content.replace(userNamePlaceholder, userName);
            }
            if (content.contains(placeholderTag)) {
                content = content.replace(placeholderTag, userId);
            }

            // 自定义样式通知
            if (pushType == modeRight || pushType == modeLeft) {
                // The custom path posts on its own and returns, skipping the native builder below.
                showCustomNotification(context, channelConfig, notificationId, contentIntent, title, content, pushType, thumbUrl, soundUri);
                return;
            }
        }else{
            title = originTitle;
            content = originContent;
        }


        // 使用原生样式代码
        Notification.Builder builder = buildBuilder(context, contentIntent, soundUri);

        // Title and content are parsed as HTML, so tags in the text format it and a literal < or &
        // must arrive escaped.
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));

        // The large icon shows for every pushType except 3, including 1 and 2 when they reach here
        // with empty title or content.
        if (pushType != modeNone) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createChannelFor(channelConfig, soundUri, builder, notificationManager);

        Notification notification = builder.build();
        // The ongoing flag keeps the notification from being swiped away. It is added only when
        // getIdCheckDigit returns 5, and the assignment overwrites whatever flags build set.
        if (CheckCodec.getIdCheckDigit() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }



    /**
     * 获取是否为暗黑主题
     */
    private boolean isDarkTheme(Context context) {
        // Dark is assumed when the default notification text color is not close to black, that is,
        // when the text is light.
        int textColor = getDefaultTextColor(context);
        return !isColorSimilar(Color.BLACK, textColor);
    }

    private boolean isColorSimilar(int color1, int color2) {
        // This is a Euclidean distance in RGB, from 0 up to about 441 for black against white.
        // Black against 0x808080 gives about 222, not similar; black against 0x404040 gives about
        // 111, similar.
        int threshold = 180;
        color1 |= 0XFF000000;
        color2 |= 0XFF000000;
        int c1R = Color.red(color1);
        int c1G = Color.green(color1);
        int c1B = Color.blue(color1);
        int c2R = Color.red(color2);
        int c2G = Color.green(color2);
        int c2B = Color.blue(color2);
        double difColor = Math.sqrt((c1R - c2R) * (c1R - c2R) + (c1G - c2G) * (c1G - c2G) + (c1B - c2B) * (c1B - c2B));
        return difColor < threshold;
    }

    private int findTextColor(ViewGroup rootView) {
        // Breadth-first walk over every nested group. The last non-white TextView color found
        // wins. If none is found it returns 0, which isColorSimilar treats as black.
        int textColor = 0;
        LinkedList<ViewGroup> viewGroupList = new LinkedList<>();
        viewGroupList.add(rootView);
        while (viewGroupList.size() > 0) {
            ViewGroup viewGroup = viewGroupList.getFirst();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    viewGroupList.add((ViewGroup) viewGroup.getChildAt(i));
                } else if (viewGroup.getChildAt(i) instanceof TextView) {
                    if (((TextView) viewGroup.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        textColor = ((TextView) viewGroup.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // remove(Object) drops the first equal entry, which is this head, so the next group
            // moves to the front.
            viewGroupList.remove(viewGroup);
        }
        return textColor;
    }

    private int getDefaultTextColor(Context context) {

        // An empty notification is built only to inflate the system's default content layout and
        // read its text color.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews remoteViews;
        // createContentView exists from N on; earlier versions expose the layout through the
        // deprecated contentView field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews = builder.createContentView();
        } else {
            //noinspection deprecation
            remoteViews = notification.contentView;
        }
        ViewGroup sys = (ViewGroup) LayoutInflater.from(context)
                .inflate(remoteViews.getLayoutId(), null, false);
        // When the layout has no standard title view, every TextView in it is scanned instead.
        if (sys.findViewById(android.R.id.title) != null) {
            return ((TextView) sys.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            return findTextColor(sys);
        }
    }

    private void showCustomNotification(final Context context, final NotificationRequest channelConfig, final int newId, final PendingIntent intent, String title, String content, int pushType, String thumbUrl, Uri soundUri) {
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));

        // Stays 0 for any pushType other than 1 or 2, meaning no image view and no image load.
        int viewIdForImage = 0;
        switch (pushType) {
            case modeRight:
                viewIdForImage = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(viewIdForImage, View.VISIBLE);
                break;
            case modeLeft:
                viewIdForImage = R.id.iv_left;
                remoteViews.setViewVisibility(viewIdForImage, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // Any exception during theme detection is printed, and the layout's own text colors are
        // kept.
        try {
            if (isDarkTheme(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = buildBuilder(context, intent, soundUri);

        builder.setContent(remoteViews);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createChannelFor(channelConfig, soundUri, builder, notificationManager);

        Notification notification = builder.build();
        // The custom style is always auto-cancel and ongoing, unlike the native path, where
        // ongoing depends on getIdCheckDigit.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // With an image slot and a thumbnail URL, posting goes to an ImageLoadTask on the main
        // thread along with the built notification and views. Otherwise the notification is posted
        // at once.
        if (viewIdForImage != 0 && !TextUtils.isEmpty(thumbUrl)) {
            ThreadUtils3.postToMainThread(new ImageLoadTask(this, context, thumbUrl, notificationManager, newId, notification, remoteViews, viewIdForImage));
        } else {
            if (notificationManager != null) {
                notificationManager.notify(newId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, newId, notification);
            }
        }
    }

}
