// Stand-in for the drama/news content SDK (DPSdk): where a quiz in the video stream gets its answer.
package com.bytedance.sdk.dp;

public interface IDPQuizHandler {
    void reportResult(int answer);
}
