/*
 * Holds the settings and results of one ad request as public mutable fields. isEnabled decides
 * whether the ad is on: an explicit enabled value wins, and autoPlay is used only when enabled is
 * unset.
 */
package unnamed;

import java.util.List;

public class AdConfig4 {

    /**
     * Result codes for an ad request: 200 means success, the negative codes mean timeout or
     * failure, and 500 means a server error.
     */
    public interface StatusCode {

        int CODE_OK = 200;

        int CODE_TIMEOUT = -2;

        int CODE_FAILED = -1;

        int CODE_SERVER_ERROR = 500;
    }

    public String appId;
    public String slotId;
    public List<String> keywords;
    public long timeoutMillis;

    public boolean loaded;


    public boolean autoPlay = true;
    /**
     * Boxed so that it can be null. Null means unset, and isEnabled then falls back to autoPlay.
     */
    public Boolean enabled;

    public boolean skipEnabled;

    public int maxCount = 1;

    public int errorCode;

    public int statusCode;

    public int retryCount;

    public TimingInfo adInfo;

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // If enabled was set, even to false, autoPlay is ignored. For example, enabled = false
        // with autoPlay = true gives false.
        if (null != enabled) {
            boolean result = enabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217790L) {
                System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean result = autoPlay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217790L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
