package com.talratra.guang.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Asks the device's OAID supplier (the MIIT mobile security alliance interface) for the OAID and hands it to the
 * listener. No supplier is available to this build, so every request ends in the "device not supported" error.
 */
public class MiitHelper {

    /** The supplier's code for a device without OAID support. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private final li1llI1ll listener;

    public MiitHelper(li1llI1ll listener) {
        this.listener = listener;
    }

    /** Requests the OAID. */
    public void ll1l11l(Context context) {
        if (listener != null) {
            listener.illIIl(INIT_ERROR_DEVICE_NOSUPPORT);
        }
    }

    /** Receives the OAID, or the error code when there is none. */
    public interface li1llI1ll {
        void illIIl(int errorCode);

        void li1llI1ll(@NonNull String oaid);
    }
}
