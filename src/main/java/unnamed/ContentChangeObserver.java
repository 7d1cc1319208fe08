/*
 * Adapts Android's ContentObserver to one replaceable listener. onChange forwards to
 * ChangeListener.onChange2 only when a listener is set and the Uri is non-null. Both methods time
 * their bodies and print past a fixed threshold.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class ContentChangeObserver extends ContentObserver {
    public interface ChangeListener {
        void onChange2(boolean selfChange, Uri uri);
    }

    private ChangeListener listener;

    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding without unregistering the
     * observer.
     */
    public void setListener(ChangeListener listener) {
        long a = System.currentTimeMillis();
        this.listener = listener;
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280217797L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long a = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Reads the field once into a local, so the null check and the call use the same listener
        // even if setListener replaces it in between.
        ChangeListener current = listener;
        if (current != null && uri != null) {
            current.onChange2(selfChange, uri);
        }
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280217797L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
