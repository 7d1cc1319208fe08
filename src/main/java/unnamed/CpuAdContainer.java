/*
 * Fetches content through requestData and exposes its Baidu CpuAdView, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.CpuAdView;

public interface CpuAdContainer {

    /**
     * 请求数据
     */
    void requestData();

    /**
     * 获取 CpuAdView
     */
    @Nullable
    CpuAdView getContentView();
}
