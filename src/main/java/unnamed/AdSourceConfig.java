/*
 * Holds the settings for one ad source (app and ad identifiers, source type, title, URL, price,
 * token, priority and two enable flags) as a mutable bean with paired getters and setters. Each
 * accessor reads or writes its one field between two System.currentTimeMillis readings and prints
 * the interval with a decoded suffix only when it exceeds a fixed threshold. No accessor validates
 * or copies its argument, so a getter returns exactly what its setter stored, or the field default
 * if the setter was never called. The nested ResultCode interface holds three integer outcome
 * constants.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdSourceConfig {
    private String appId;
    private String adId;
    /**
     * Stays null until setSourceType is called; getSourceType hands back whatever reference was
     * stored.
     */
    private AdSourceType sourceType;
    private String title;
    private String url;
    /**
     * Stored as a raw double; setPrice keeps any value, including negative, zero or NaN,
     * unchanged.
     */
    private double price;
    private String token;
    /**
     * Defaults to 0; setPriority enforces no range, so negative priorities are kept as given.
     */
    private int priority;
    /**
     * Starts true, so a freshly built config reports isEnabled() == true until setEnabled(false)
     * is called; being primitive, it can never be null.
     */
    private boolean enabled = true;
    /**
     * Boxed so it has a third, unset state: getActive returns null until setActive is called, and
     * unboxing that null into a boolean would throw NullPointerException.
     */
    private Boolean active;
    private int retryLimit = 0;
    /**
     * Like every accessor here, the assignment sits between two wall-clock readings; the print
     * branch runs only when their difference exceeds the constant, and the stored value is the
     * same either way.
     */
    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        // The field is read into a local before the second clock reading, so the value returned is
        // the one read before the timing check.
        AdSourceType adSourceType = this.sourceType;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adSourceType;
    }

    public double getPrice() {
        long startTime = System.currentTimeMillis();
        double d = this.price;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return d;
    }

    /**
     * Returns the primitive flag, so callers need no null check, unlike getActive.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean isEnabled = this.enabled;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isEnabled;
    }

    public void setPrice(double d) {
        long startTime = System.currentTimeMillis();
        this.price = d;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setPriority(int i) {
        long startTime = System.currentTimeMillis();
        this.priority = i;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * May return null when setActive was never called or was called with null.
     */
    public Boolean getActive() {
        long startTime = System.currentTimeMillis();
        Boolean bool = this.active;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return bool;
    }

    public void setEnabled(boolean z) {
        long startTime = System.currentTimeMillis();
        this.enabled = z;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Accepts null without complaint, which puts getSourceType back into its unset state.
     */
    public void setSourceType(AdSourceType adSourceType) {
        long startTime = System.currentTimeMillis();
        this.sourceType = adSourceType;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the stored reference itself; a null token comes back as null.
     */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        String str = this.token;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String str = this.url;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    /**
     * No null or empty check; whatever identifier is passed is what getAppId later returns.
     */
    public void setAppId(String appId) {
        long startTime = System.currentTimeMillis();
        this.appId = appId;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String str = this.adId;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String str = this.title;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public void setTitle(String str) {
        long startTime = System.currentTimeMillis();
        this.title = str;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setToken(String str) {
        long startTime = System.currentTimeMillis();
        this.token = str;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setUrl(String str) {
        long startTime = System.currentTimeMillis();
        this.url = str;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int i = this.priority;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return i;
    }

    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String str = this.appId;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    /**
     * Passing null restores the unset state that getActive reports as null.
     */
    public void setActive(Boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1709280217524L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * SUCCESS is 1, FAILURE is -1 and NONE is 0; interface fields are implicitly public static
     * final, so they are compile-time constants usable as AdSourceConfig.ResultCode.SUCCESS.
     */
    public interface ResultCode {
        int SUCCESS = 1;
        int FAILURE = -1;
        int NONE = 0;
    }

}
