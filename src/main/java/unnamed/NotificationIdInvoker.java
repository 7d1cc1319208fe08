/*
 * Stateless shared callback: casts its argument to Integer, hands it to handleNotificationId and
 * returns null; other types throw ClassCastException.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationIdInvoker implements Callback3 {
    public static final NotificationIdInvoker INSTANCE = new NotificationIdInvoker();

    @Override
    public final Object invoke(Object obj) {
        DramaNotificationManagement.handleNotificationId((Integer) obj);
        return null;
    }
}
