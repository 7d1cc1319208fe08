// Stand-in for the Baidu ad SDK (mobads): one item of the content feed; the stand-in serves none.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();

    String getTitle();

    String getDesc();

    String getAuthor();

    String getUpdateTime();

    String getThumbUrl();

    String getBrandName();

    String getLabel();

    String getHotWord();

    int getPlayCounts();

    int getDuration();

    int getCommentCounts();

    long getScore();

    boolean isNeedDownloadApp();

    String getAppPackageName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    void onImpression(View view);

    void handleClick(View view);
}
