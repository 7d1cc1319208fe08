// Stand-in for the drama/news content SDK (DPSdk): the events of the immersive video stream page.
package com.bytedance.sdk.dp;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPPageChange(int index, Map<String, Object> map) {
    }

    public void onDPRefreshFinish() {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoContinue(Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }

    public View onCreateQuizView(ViewGroup parent) {
        return null;
    }

    public void onQuizBindData(View view, List<String> options, int answer, int style, IDPQuizHandler handler,
                               Map<String, Object> map) {
    }
}
