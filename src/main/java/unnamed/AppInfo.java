/*
 * Static helpers that answer two questions about the device network before other code acts on it.
 * isVpnActive matches local interface names against two fixed names. isNetworkConnected asks the
 * system connectivity service about the active network. Neither method throws: each failure or
 * missing piece ends in false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

public class AppInfo {
    public static boolean isVpnActive() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns true on the first interface whose name equals either of the two names; the
            // rest of the list is not checked.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1709280218381L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1709280218381L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        // A null context gives false instead of throwing, so callers may pass a context that is
        // not ready yet.
        if (context == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709280218381L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The system service result is cast straight to ConnectivityManager, so the decoded name
        // must refer to that service or the cast fails.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            long time2 = System.currentTimeMillis() - startTime;
            if (time2 > 1709280218381L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Android returns no active network info when there is no default network, which counts as
        // offline here.
        if (activeNetworkInfo == null) {
            long time3 = System.currentTimeMillis() - startTime;
            if (time3 > 1709280218381L) {
                System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isAvailable reports that connectivity is possible, not that a connection is established,
        // so true does not guarantee working traffic.
        boolean available = activeNetworkInfo.isAvailable();
        long time4 = System.currentTimeMillis() - startTime;
        if (time4 > 1709280218381L) {
            System.out.println(time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }
}
