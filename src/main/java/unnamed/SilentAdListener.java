/*
 * Listener whose callbacks all do nothing, so passing it where a ContentAdListener is required
 * drops every ad and content event. getAdId returns an empty string. loadDataError forwards to
 * onLoadedError, which is itself empty.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public class SilentAdListener implements ContentAdListener {
    /**
     * The ad type and reason are ignored.
     */
    @Override
    public void onAdFailed(ContentAdType adType, String reason) {
        long startTimeel = System.currentTimeMillis();
        long timeEl = System.currentTimeMillis() - startTimeel;
        if (timeEl>1709280223276L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTimewc = System.currentTimeMillis();
        long timeEl = System.currentTimeMillis() - startTimewc;
        if (timeEl>1709280223276L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown(ContentAdType adType) {
        long startTimetv = System.currentTimeMillis();
        long timeEl = System.currentTimeMillis() - startTimetv;
        if (timeEl>1709280223276L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked(ContentAdType adType) {
        long startTimeqs = System.currentTimeMillis();
        long timeEl = System.currentTimeMillis() - startTimeqs;
        if (timeEl>1709280223276L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoad(ContentAdType adType) {
        long startTimevv = System.currentTimeMillis();
        long timeEl = System.currentTimeMillis() - startTimevv;
        if (timeEl>1709280223276L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdId() {
        long startTimezz = System.currentTimeMillis();
        long timeEl = System.currentTimeMillis() - startTimezz;
        if (timeEl>1709280223276L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    @Override
    public void onLoaded() {
        long startTimesh = System.currentTimeMillis();
        long timeEl = System.currentTimeMillis() - startTimesh;
        if (timeEl>1709280223276L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedError(String s) {
        long startTimerj = System.currentTimeMillis();
        long timeEl = System.currentTimeMillis() - startTimerj;
        if (timeEl>1709280223276L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadDataError(String errorMessage) {
        // Because this forwards through a virtual call, a subclass that overrides onLoadedError
        // also receives messages sent to loadDataError.
        onLoadedError(errorMessage);
    }

    /**
     * The total is received as a string and ignored.
     */
    @Override
    public void onContentImpression(String total) {
    }

    /**
     * Ignored like the content impression above.
     */
    @Override
    public void onAdImpression(String total) {
    }

    /**
     * No action on content clicks.
     */
    @Override
    public void onContentClick() {
    }

    /**
     * No action on ad clicks; onAdClicked above is likewise empty.
     */
    @Override
    public void onAdClick() {
    }
}
