/*
 * Holds the channel id and name that NotificationSender uses to find, create or recreate a
 * notification channel.
 */
package unnamed;

/**
 * 通知渠道：渠道 id 与渠道名
 */
public class NotificationRequest {
    public final String channelId;
    public final String channelName;

    public NotificationRequest(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
