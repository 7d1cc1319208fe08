/*
 * Turns a TextConfig, a ContentConfig and a channel id string into request objects for the Baidu
 * mobads content SDK. buildRequest and buildWebRequest combine the settings, the user id from the
 * AdSdkInterface component and the parsed channel id into SDK builders. The other getters expose
 * single settings or config values to callers. Settings are read at each call, not copied at
 * construction.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

public final class CpuRequestBuilder {
    private final String channelId;
    private final ContentConfig contentConfig;
    private final TextConfig settings;

    /**
     * All three arguments are marked non-null; channelId is kept as text and parsed again on each
     * getChannelId call.
     */
    public CpuRequestBuilder(@NonNull final TextConfig settings, @NonNull final ContentConfig contentConfig, @NonNull final String channelId) {
        this.settings = settings;
        this.contentConfig = contentConfig;
        this.channelId = channelId;
    }

    /**
     * Returns settings.isScrollable(), the same value both builders pass to setLpDarkMode.
     */
    public boolean isDarkMode() {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean scrollable = this.settings.isScrollable();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280223294L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scrollable;
    }

    /**
     * Builds a new CPUAdRequest on each call. The font size comes from getFontSize and dark mode
     * from isScrollable. The channel id adds extra fields: 1080 sets the city from the settings
     * description, 1090 sets list scene 19, and any other id adds neither.
     */
    public CPUAdRequest buildRequest() {
        final long currentTimeMillis = System.currentTimeMillis();
        final CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        // The user id is fetched fresh each time; if getComponent returned null, this line would
        // throw.
        builder.setCustomUserId(ComponentRegistry.getComponent(AdSdkInterface.class).getUserId());
        builder.setLpFontSize(this.getFontSize());
        builder.setLpDarkMode(this.settings.isScrollable());
        // A channel id that is not a number parses to 1090, so it also gets list scene 19.
        switch (this.getChannelId()) {
            case 1080: {
                builder.setCityIfLocalChannel(this.settings.getDescription());
                break;
            }
            case 1090: {
                builder.setListScene(19);
                break;
            }
        }
        // The sub-channel is set only for a non-empty title; TextUtils.isEmpty skips both null and
        // empty titles.
        if (!TextUtils.isEmpty(this.settings.getTitle())) {
            builder.setSubChannelId(this.settings.getTitle());
        }
        final CPUAdRequest build = builder.build();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280223294L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    public ContentConfig getContentConfig() {
        final long currentTimeMillis = System.currentTimeMillis();
        final ContentConfig contentConfig = this.contentConfig;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280223294L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentConfig;
    }

    /**
     * Unlike buildRequest, it always uses the regular font size and always sets the city from the
     * description, without branching on the channel.
     */
    public CPUWebAdRequestParam buildWebRequest() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String userId = ComponentRegistry.getComponent(AdSdkInterface.class).getUserId();
        final boolean scrollable = this.settings.isScrollable();
        final String description = this.settings.getDescription();
        final CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder().setCustomUserId(userId).setLpFontSize(CpuLpFontSize.REGULAR).setLpDarkMode(scrollable);
        builder.setCityIfLocalChannel(description);
        if (!TextUtils.isEmpty(this.settings.getTitle())) {
            builder.setSubChannelId(this.settings.getTitle());
        }
        final CPUWebAdRequestParam build = builder.build();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280223294L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Returns settings.getMaxLines() unchanged.
     */
    public int getLayoutMode() {
        final long currentTimeMillis = System.currentTimeMillis();
        final int maxLines = this.settings.getMaxLines();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280223294L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxLines;
    }

    /**
     * Maps the settings text size onto the SDK sizes: SMALL and LARGE map directly, and every
     * other value becomes REGULAR. A null text size would throw from the enum switch.
     */
    public CpuLpFontSize getFontSize() {
        final long currentTimeMillis = System.currentTimeMillis();
        CpuLpFontSize cpuLpFontSize = null;
        switch (this.settings.getTextSize()) {
            case SMALL: {
                cpuLpFontSize = CpuLpFontSize.SMALL;
                break;
            }
            case LARGE: {
                cpuLpFontSize = CpuLpFontSize.LARGE;
                break;
            }
            default: {
                cpuLpFontSize = CpuLpFontSize.REGULAR;
                break;
            }
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280223294L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuLpFontSize;
    }

    /**
     * Returns the theme object from settings, typed as ContentAdListener.
     */
    public ContentAdListener getStyleConfig() {
        final long currentTimeMillis = System.currentTimeMillis();
        final ContentAdListener theme = this.settings.getTheme();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280223294L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return theme;
    }

    /**
     * Reads the sourceId field of the ContentConfig directly.
     */
    public String getSourceId() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String sourceId = this.contentConfig.sourceId;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280223294L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Parses on every call; for example "1080" gives 1080, while " 1080" with a space throws
     * inside parseInt and so gives 1090.
     */
    public int getChannelId() {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            final int parsed = Integer.parseInt(this.channelId);
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1709280223294L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parsed;
        }
        catch (Exception ex) {
            // Falls back to 1090 when the channel id is not a number
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1709280223294L) {
                System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
    }

    /**
     * Returns settings.getSpacing() as is.
     */
    public int getMaxItems() {
        final long currentTimeMillis = System.currentTimeMillis();
        final int spacing = this.settings.getSpacing();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280223294L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return spacing;
    }
}
