/*
 * Answers from the device's Wi-Fi state. isAllowedBy re-reads it and returns true only when the
 * active network is not connected Wi-Fi; isReady and isEnabled repeat that cached answer.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 仅 WIFI 策略
 */
public class WifiOnlyPolicy extends BasePolicy {

    /**
     * WIFI 是否处于联网状态
     */
    private boolean wifiConnected;


    private boolean checkWifi() {

        Context context = ActivityTracker2.getInstance().getContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo =  connectivityManager.getActiveNetworkInfo();
        boolean connected = false;
        // No active network, a disconnected one, or any type other than Wi-Fi yields false.
        if (netInfo != null && netInfo.isConnected() && netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            connected = true;
        }

        return connected;
    }

    @Override
    public boolean isReady() {

        // Reads only the cached flag; before the first isAllowedBy call the flag is false, so this
        // returns true.
        return !wifiConnected;
    }

    @Override
    public boolean isAllowedBy(UpdateInfo info) {

        wifiConnected = checkWifi();
        return !wifiConnected;
    }

    @Override
    public boolean isEnabled() {

        return !wifiConnected;
    }
}
