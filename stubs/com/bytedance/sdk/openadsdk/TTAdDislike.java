// Stand-in for the CSJ (Pangle) ad SDK: the dislike dialog callback; the placeholder shows no dislike dialog.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
