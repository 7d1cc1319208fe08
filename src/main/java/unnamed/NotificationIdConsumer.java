/*
 * Adapts a Callback3 call to the management object's handleNotificationId.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationIdConsumer implements Callback3 {
    public final DramaNotificationManagement management;

    public NotificationIdConsumer(DramaNotificationManagement dramaNotificationManagement) {
        this.management = dramaNotificationManagement;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer or null; any other type throws ClassCastException. The
        // return value is always null.
        this.management.handleNotificationId((Integer) obj);
        return null;
    }
}
