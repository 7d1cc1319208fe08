// Stand-in for the drama/news content SDK (DPSdk): a news item handed to like/favour events.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
