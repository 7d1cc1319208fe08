/*
 * Holds one recorded ad click for Gson: the ad app's package name and the click time are stored
 * under fixed JSON keys, and a click source is kept beside them. isClickExpired compares the
 * stored time with the current clock to decide whether the click is too old. Every getter and
 * setter only reads or writes its field, then prints the time between two clock reads if that
 * exceeds a fixed limit.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ClickInfo {
    /**
     * The annotation pins the JSON key, so renaming the field does not change the serialized form.
     */
    @SerializedName("adAppPackageName")
    private String adAppPackageName;
    /**
     * Compared against System.currentTimeMillis, so it must hold epoch milliseconds; the default 0
     * makes the click count as expired.
     */
    @SerializedName("clickTime")
    private long clickTime;
    /**
     * Without an annotation, Gson uses the field name itself as the JSON key.
     */
    private String clickSource;

    public void setAdAppPackageName(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.adAppPackageName = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709280217639L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long j = this.clickTime;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709280217639L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public void setClickTime(long j) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.clickTime = j;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709280217639L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // True once three days have passed since the click
    public boolean isClickExpired() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // 259200000 ms is 3 × 24 × 3600 × 1000; the >= means a click exactly three days old is
        // expired, and a clickTime in the future gives a negative difference and counts as fresh.
        boolean z = System.currentTimeMillis() - this.clickTime >= 259200000L;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709280217639L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getClickSource() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.clickSource;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709280217639L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getAdAppPackageName() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.adAppPackageName;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709280217639L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setClickSource(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.clickSource = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709280217639L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // java.lang.Object
    public String toString() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The text covers the package name and click time only; clickSource is left out.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adAppPackageName + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.clickTime + "}";
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709280217639L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
