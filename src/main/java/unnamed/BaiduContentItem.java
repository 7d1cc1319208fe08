/*
 * Adapts one Baidu content-union item (IBasicCPUData) to the app's ContentItem2 by forwarding
 * nearly every getter to the wrapped data. A few getters choose between image lists: full images
 * first for the main image, small images first for the image list. getInfoType maps the item's
 * type text to InfoType. A click first hands this item's ContentConfig to ClickReporter and then
 * passes the click to the SDK. setContentConfig therefore has to run before a click; otherwise
 * ClickReporter receives null.
 */
package unnamed;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

/**
 * 百度内容联盟（CPU）的一条资讯：包装 IBasicCPUData，展示与点击时上报所属内容位。
 */
public class BaiduContentItem implements ContentItem2 {

    private final IBasicCPUData cpuData;
    /**
     * Null until setContentConfig is called; onClick forwards whatever it holds at click time.
     */
    private ContentConfig contentConfig;

    public BaiduContentItem(IBasicCPUData cpuData) {
        this.cpuData = cpuData;
    }

    public void setContentConfig(ContentConfig contentConfig) {
        this.contentConfig = contentConfig;
    }

    public IBasicCPUData getCpuData() {
        return cpuData;
    }

    public String getBrand() {
        return cpuData.getBrandName();
    }

    public int getPlayCount() {
        return cpuData.getPlayCounts();
    }

    public long getScore() {
        return cpuData.getScore();
    }

    public List<String> getSmallImageUrls() {
        return cpuData.getSmallImageUrls();
    }

    public List<String> getImageUrls() {
        return cpuData.getImageUrls();
    }

    public String getThumbUrl() {
        return cpuData.getThumbUrl();
    }

    public String getImageUrl() {
        List<String> urls = cpuData.getImageUrls();
        // Prefers the first full image and falls back to the thumbnail. For example, ["a", "b"]
        // gives "a", while a null or empty list gives the thumb URL.
        return urls == null || urls.isEmpty() ? cpuData.getThumbUrl() : urls.get(0);
    }

    public String getHotWord() {
        return cpuData.getHotWord();
    }

    public boolean needDownloadApp() {
        return cpuData.isNeedDownloadApp();
    }

    @Override
    public String getContentId() {
        // The id follows getImageUrl, so two items sharing their first image, or their thumbnail
        // when they have no images, get the same id.
        return getImageUrl();
    }

    @Override
    public String getTitle() {
        return cpuData.getTitle();
    }

    @Override
    public String getLabel() {
        return cpuData.getLabel();
    }

    @Override
    public String getCoverUrl() {
        // The cover is always the thumbnail, whereas getImageUrl prefers the full image list.
        return getThumbUrl();
    }

    @Override
    public String getDescription() {
        return cpuData.getDesc();
    }

    @Override
    public ContentType getType() {
        return ContentType.INFO_BAIDU;
    }

    @Override
    public void onImpression(View view) {
        cpuData.onImpression(view);
    }

    @Override
    public void onClick(View view) {
        // The config is stored before handleClick, so ClickReporter already holds this item's
        // config while the SDK handles the click.
        ClickReporter.setContentConfig(contentConfig);
        cpuData.handleClick(view);
    }

    @Override
    public long getPublishTime() {
        // Returns a fixed 0 because no publish time is read from the data.
        return 0;
    }

    @Override
    public int getCommentCount() {
        return cpuData.getCommentCounts();
    }

    @Override
    public int getLikeCount() {
        // The like count is filled from the play count, the same value getPlayCount returns.
        return cpuData.getPlayCounts();
    }

    @Override
    public String getAuthor() {
        return cpuData.getAuthor();
    }

    @Override
    public List<String> getSmallImageList() {
        return cpuData.getSmallImageUrls();
    }

    @Override
    public List<String> getImages() {
        List<String> urls = cpuData.getSmallImageUrls();
        // Prefers the small images and falls back to the full list when they are null or empty;
        // that list may itself be null.
        return urls == null || urls.isEmpty() ? cpuData.getImageUrls() : urls;
    }

    @Override
    public boolean isFree() {
        // Reports the needDownloadApp value, the same as needDownloadApp().
        return cpuData.isNeedDownloadApp();
    }

    @Override
    public String getLink() {
        return cpuData.getVUrl();
    }

    @Override
    public String getSummary() {
        return cpuData.getDesc();
    }

    @Override
    public String getAppName() {
        return cpuData.getBrandName();
    }

    @Override
    public String getAppVersion() {
        return cpuData.getAppVersion();
    }

    @Override
    public String getAppPublisher() {
        return cpuData.getAppPublisher();
    }

    @Override
    public int getVideoDuration() {
        return cpuData.getDuration();
    }

    @Override
    public String getUpdateTime() {
        return cpuData.getUpdateTime();
    }

    @Override
    public String getAppPermissionUrl() {
        return cpuData.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return cpuData.getAppPrivacyUrl();
    }

    @Override
    public String getAppPackageName() {
        return cpuData.getAppPackageName();
    }

    @Override
    public InfoType getInfoType() {
        // 内容联盟的类型：news、image、video，广告为 ad
        String type = cpuData.getType();
        // Matching is exact and case-sensitive. A null type or any other text, such as "news",
        // falls through to INFO.
        if ("ad".equals(type)) {
            return InfoType.Ad;
        } else if ("video".equals(type)) {
            return InfoType.VIDEO;
        } else if ("image".equals(type)) {
            return InfoType.IMAGE;
        }
        return InfoType.INFO;
    }
}
