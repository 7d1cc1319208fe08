/*
 * Builds a session ID by MD5-hashing the concatenation of the component identifier, a random UUID,
 * the wall-clock milliseconds and the elapsed-realtime nanoseconds. The format of the result
 * depends on HashUtils.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.UUID;

public final class SessionIdGenerator {
    public static String generateId() {
        String str = ComponentManager.Companion.getInstance().getInfoProvider().getIdentifier();

        String str2 = UUID.randomUUID().toString();
        StringBuilder append = new StringBuilder().append(str).append(str2).append(System.currentTimeMillis()).append(SystemClock.elapsedRealtimeNanos());

        String signature = HashUtils.md5(append.toString());

        return signature;

    }
}
