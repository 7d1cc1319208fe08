// Stand-in for the Baidu ad SDK (mobads): one item of the content feed; the stand-in serves none.
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();
}
