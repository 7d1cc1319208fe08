/*
 * Adapts one BaiduContentItem, which carries the ad SDK's IBasicCPUData, to the ContentItem2
 * content interface and to the list adapter's MultiItemEntity. Every accessor reads from the
 * single wrapped item. getItemType derives a layout code from the CPU data's type string and its
 * two image lists. onClick and onImpression pass the view straight to the wrapped item, and clicks
 * are also reported to Sensors Data.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * As a MultiItemEntity, an item's getItemType result is what a multi-type adapter uses to choose
 * the layout for this row.
 */
public class AdItemWrapper implements MultiItemEntity, ContentItem2 {

    /**
     * 多图
     */
    public static final int TYPE_MULTI_IMAGE = 0;
    /**
     * 视频
     */
    public static final int TYPE_VIDEO = 1;
    /**
     * 单图
     */
    public static final int TYPE_SINGLE_IMAGE = 2;

    /**
     * The constructor does no null check, so a null here only shows up as a NullPointerException
     * on the first accessor call.
     */
    private final BaiduContentItem adContent;

    public AdItemWrapper(BaiduContentItem adContent) {
        this.adContent = adContent;
    }

    @Override
    public List<String> getImages() {
        return adContent.getImageUrls();
    }

    @Override
    public String getAppPackageName() {
        return adContent.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return adContent.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return adContent.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return adContent.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return adContent.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return adContent.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return adContent.getCommentCount();
    }

    @Override
    public String getDescription() {
        return adContent.getBrand();
    }

    @Override
    public int getItemType() {
        // The CPU data and its type are dereferenced directly, so the wrapped item must carry CPU
        // data with a non-null type.
        IBasicCPUData cpuData = adContent.getCpuData();
        String cpuType = cpuData.getType();
        List<String> imageUrls = cpuData.getImageUrls();
        List<String> smallImageUrls = cpuData.getSmallImageUrls();
        // The video test runs before any image count, so a video item stays TYPE_VIDEO even when
        // it has three or more images.
        if (cpuType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || (cpuType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(cpuData.getVUrl()))) {
            return TYPE_VIDEO;
        }

        // Either list can qualify on its own: three or more entries in the small-image list or in
        // the image list gives the multi-image layout.
        if ((smallImageUrls != null && smallImageUrls.size() >= 3)
                || (imageUrls != null && imageUrls.size() >= 3)) {
            return TYPE_MULTI_IMAGE;
        } else if ((smallImageUrls != null && smallImageUrls.size() == 1)
                || (imageUrls != null && imageUrls.size() == 1)) {
            return TYPE_SINGLE_IMAGE;
        } else {
            // Counts of 0 or 2, and null lists, fall back to multi-image. For example, small 2 and
            // large 2 gives TYPE_MULTI_IMAGE, while small 2 and large 1 gives TYPE_SINGLE_IMAGE
            // because the single-image test also accepts either list.
            return TYPE_MULTI_IMAGE;
        }
    }

    @Override
    public String getLabel() {
        return adContent.getLabel();
    }

    @Override
    public String getTitle() {
        return adContent.getTitle();
    }

    @Override
    public ContentType getType() {
        return adContent.getType();
    }

    @Override
    public String getUpdateTime() {
        return adContent.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return adContent.getVideoDuration();
    }

    /**
     * Returns the wrapped item itself, so calls on the result act on the same ad that this wrapper
     * forwards to.
     */
    public BaiduContentItem getAdContent() {
        return adContent;
    }

    @Override
    public boolean isFree() {
        return adContent.needDownloadApp();
    }

    @Override
    public int getLikeCount() {
        return adContent.getPlayCount();
    }

    @Override
    public long getPublishTime() {
        return adContent.getScore();
    }

    @Override
    public List<String> getSmallImageList() {
        return adContent.getSmallImageUrls();
    }

    @Override
    public String getSummary() {
        return adContent.getThumbUrl();
    }

    @Override
    public String getContentId() {
        return adContent.getImageUrl();
    }

    @Override
    public String getLink() {
        return adContent.getHotWord();
    }

    @Override
    public InfoType getInfoType() {
        return adContent.getInfoType();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The ad item handles the click first, and then Sensors Data records it through
        // trackViewOnClick.
        adContent.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onImpression(View view) {
        // Impressions go only to the ad item; unlike onClick, nothing is reported to Sensors Data
        // here.
        adContent.onImpression(view);
    }

    @Override
    public String getCoverUrl() {
        return adContent.getCoverUrl();
    }

    @Override
    public String getAppName() {
        return adContent.getAppName();
    }
}
