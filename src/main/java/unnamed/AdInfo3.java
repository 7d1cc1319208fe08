/*
 * Mutable data holder that adds public fields to AdConfig4 for an ad's images, text, type, state
 * flags, link, position and expiry.
 */
package unnamed;

import java.util.List;

public class AdInfo3 extends AdConfig4 {
    public String adImageUrl;
    public String adIconUrl;
    public List<String> imageUrls;

    public String adTitle;
    public String adDescription;
    public String adSource;
    public String adType;
    public String adCategory;

    public boolean adReady;
    public boolean adVisible;
    public boolean adExpired;
    public boolean adClickable;

    public String adLink;
    public String adPosition;
    /**
     * A boxed Long, so unlike the primitive fields it can be null when no expiry was assigned.
     */
    public Long expireTime;
}
