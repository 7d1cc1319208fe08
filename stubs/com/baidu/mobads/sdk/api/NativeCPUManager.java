// Stand-in for the Baidu ad SDK (mobads): the content (news) feed; the stand-in has no content to serve, so a load
// answers with an error on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    private final CPUAdListener listener;
    int pageSize;
    int requestTimeoutMillis;
    CPUAdRequest request;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener postBack);
    }

    public interface DataPostBackListener {
    }

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
        requestTimeoutMillis = timeoutMillis;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void loadAd(int page, int channelId, boolean refresh) {
        Ui.post(() -> listener.onAdError("no content for channel " + channelId, Ui.ERROR_CODE));
    }
}
