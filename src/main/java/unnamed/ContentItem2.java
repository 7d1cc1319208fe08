/*
 * Describes one content entry: its identity, display text, images, counts and type, plus
 * app-download details such as name, version, publisher, package and permission and privacy links.
 * Implementers also receive onImpression and onClick with the view showing the entry, so the entry
 * itself handles exposure and click handling.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 内容对象
 */
public interface ContentItem2 {

    /**
     * 获取内容的唯一id
     *
     * @return 内容唯一id
     */
    String getContentId();

    String getTitle();

    String getLabel();

    String getCoverUrl();

    String getDescription();

    ContentType getType();

    /**
     * Called with the view in which the entry is displayed.
     */
    void onImpression(View view);

    void onClick(View view);

    long getPublishTime();

    int getCommentCount();

    int getLikeCount();

    String getAuthor();

    List<String> getSmallImageList();

    List<String> getImages();

    boolean isFree();

    String getLink();

    String getSummary();

    /**
     * 应用名称
     */
    String getAppName();

    /**
     * 应用版本
     */
    String getAppVersion();

    /**
     * 应用开发商
     */
    String getAppPublisher();

    int getVideoDuration();

    String getUpdateTime();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPackageName();

    /**
     * A second classification alongside getType, returned as an InfoType.
     */
    InfoType getInfoType();
}
