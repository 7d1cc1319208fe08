package com.talratra.guang.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/** Asks the MSA SDK for the device's OAID and hands it, or the SDK's error code, to the listener. */
public class MiitHelper implements IIdentifierListener {

    private final OaidListener listener;

    public MiitHelper(OaidListener listener) {
        this.listener = listener;
    }

    /** Requests the OAID. */
    public void requestOaid(Context context) {
        // A non-zero result from InitSdk is reported at once as the error; on zero the OAID
        // arrives later through OnSupport.
        int code = MdidSdkHelper.InitSdk(context, true, this);
        if (code != 0 && listener != null) {
            listener.onOaidError(code);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // Nothing reaches the listener unless support is reported along with a supplier.
        if (isSupport && supplier != null && listener != null) {
            listener.onOaidReady(supplier.getOAID());
        }
    }

    /** Receives the OAID, or the error code when there is none. */
    public interface OaidListener {
        void onOaidError(int errorCode);

        void onOaidReady(@NonNull String oaid);
    }
}
