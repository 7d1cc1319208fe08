// Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served and native on the device: no OAID provider exists on
// the JVM, so InitSdk answers "device not supported" (INIT_ERROR_DEVICE_NOSUPPORT) and tells the listener so, with no ids.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
