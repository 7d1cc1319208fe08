/*
 * An abstract ad loader built on AdLoader that adds price parsing, report maps, Baidu request
 * parameters, failure reporting and reading of an ad object's fields by reflection. parseEcpm
 * writes the ecpm field, and getEcpmLabel later reads that field together with isStateReady, so a
 * label reflects the most recent parse. buildRequestParameters asks BidCache for a map keyed by
 * this loader's rank and readiness and copies four of its entries onto the builder. collectAdInfo
 * depends on fetchRawData, which returns null here, so a subclass must supply the object whose
 * fields are read and passed to AdDisplayHelper. onBidLost runs the parent's handling and then the
 * reportBiddingFail hook.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class AbstractAdLoader2 extends AdLoader {

    /**
     * Sentinel stored by parseEcpm when the price string is null or empty; getEcpmLabel tests for
     * it first.
     */
    private static final double PRICE_NOT_SET = -1;

    /**
     * Starting value before any parse. Double.MIN_VALUE is the smallest positive double, not a
     * negative one, so it differs from both negative sentinels and from a parsed price of 0.
     */
    private static final double PRICE_MIN = Double.MIN_VALUE;

    /**
     * Stored when Double.parseDouble throws; getEcpmLabel has no branch of its own for it, so it
     * gets the same label as a real price.
     */
    private static final double PRICE_PARSE_ERROR = -2;

    /**
     * Last result of parseEcpm, already divided by 100, or one of the sentinels; this is the only
     * state parseEcpm and getEcpmLabel share.
     */
    private double ecpm = PRICE_MIN;

    public AbstractAdLoader2(Context context, AdLoaderBase adKey, PositionConfigBean.PositionConfigItem sourceConfig, AdEventListener listener, ResourceState adContainer, String logTag) {
        super(context, adKey, sourceConfig, listener, adContainer, logTag);
    }

    /**
     * Reports on another loader: its ecpm times 100, cut to an int, plus a platform code of 1, 2,
     * 3, 4, 5, 9 or 10 picked by testing the platform name against six constants in order. The
     * first match wins, and any other name gets 10. A null loader gives an empty map.
     */
    public HashMap<String, Object> buildReportMap(AdLoader adLoader) {
        long funcStartMs = System.currentTimeMillis();

        HashMap<String, Object> reportMap = new HashMap<>();
        if (adLoader != null) {
            // The int cast drops the fraction, so 12.345 becomes 1234.5 and then 1234. Values
            // above Integer.MAX_VALUE / 100 clamp to Integer.MAX_VALUE under Java narrowing.
            int btValue = (int) (adLoader.getEcpmValue() * 100);
            reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), btValue);

            String pltfName = adLoader.getSourceConfig().getPlatformName();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pltfName)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pltfName)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pltfName)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pltfName)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pltfName)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pltfName)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;
        if (funcSpendMs > 1709280217968L) {
            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return reportMap;
    }

    /**
     * Ready means the inherited state equals 5. The method is final, and both getEcpmLabel and
     * buildRequestParameters rely on this test.
     */
    public final boolean isStateReady() {
        long funcStartMs = System.currentTimeMillis();

        boolean isStateReady = state == 5;

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;
        if (funcSpendMs > 1709280217968L) {
            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isStateReady;
    }

    /**
     * Parses a price and scales it down by 100, storing the result in ecpm and also returning it:
     * "1250" gives 12.5. A whitespace-only string is not empty, so it reaches parseDouble, fails
     * there and yields PRICE_PARSE_ERROR.
     */
    public final double parseEcpm(@Nullable String strRaw) {
        long funcStartMs = System.currentTimeMillis();

        if (strRaw == null || strRaw.isEmpty()) {
            ecpm = PRICE_NOT_SET;

            long funcSpendMs = System.currentTimeMillis() - funcStartMs;
            if (funcSpendMs > 1709280217968L) {
                System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return PRICE_NOT_SET;
        }

        try {
            ecpm = Double.parseDouble(strRaw);
            // The scaling runs only after a successful parse, so the sentinels are never divided.
            ecpm = ecpm / 100;
        } catch (Exception e) {
            ecpm = PRICE_PARSE_ERROR;
        }

        double returnVal = ecpm;

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;
        if (funcSpendMs > 1709280217968L) {
            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }

    /**
     * Picks one of four labels from ecpm. PRICE_NOT_SET has its own label. The untouched starting
     * value gets one of two labels depending on readiness. Every other value, including 0 and
     * PRICE_PARSE_ERROR, gets the last label. Exact == works because the sentinels are assigned
     * directly and never computed.
     */
    public final String getEcpmLabel() {
        long funcStartMs = System.currentTimeMillis();

        String returnVal;
        if (ecpm == PRICE_NOT_SET) {
            returnVal = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ecpm == PRICE_MIN) {
            returnVal = isStateReady() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            returnVal = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;
        if (funcSpendMs > 1709280217968L) {
            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }

    /**
     * Starts a new Baidu builder and returns it for the caller to finish. The four custom
     * extensions are added only when BidCache returns a map; a null map leaves the builder empty.
     */
    public RequestParameters.Builder buildRequestParameters() {
        long funcStartMs = System.currentTimeMillis();

        RequestParameters.Builder rpBuilder = new RequestParameters.Builder();

        // isStateReady is called again inside the log line, so the two readings of state can
        // differ if state changes in between.
        ArrayMap<String, String> bidMap = BidCache.getInstance().buildReportMap(getRank(), isStateReady());
        // An empty string stands in for the map in the log when the map is null, so toString is
        // never called on null.
        LogUtils2.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + isStateReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (bidMap != null ? bidMap.toString() : ""));
        if (bidMap != null) {
            // each addCustExt call continues on the builder returned by the previous one
            String iftpTp = bidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder withIftpTp = rpBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), iftpTp);
            String bnChnl = bidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder withBnChnl = withIftpTp.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bnChnl);
            String bdt = bidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParameters.Builder withBdt = withBnChnl.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bdt);
            String bdp = bidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A key missing from the map makes ArrayMap.get return null, and that null is passed
            // to addCustExt as is.
            withBdt.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bdp);
            AdDisplayHelper.logMap(bidMap.toString());
        }

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;
        if (funcSpendMs > 1709280217968L) {
            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return rpBuilder;
    }

    /**
     * An AdEventCallback listener gets onAdFailed2 with the code and message wrapped in AdError2.
     * Any other listener gets only the message through onAdFailed, and the code is dropped. A null
     * listener means nothing is reported.
     */
    public void notifyFailure(int errorCode, String message) {
        long funcStartMs = System.currentTimeMillis();

        // Copying the field to a local makes the null check, the instanceof test and the call all
        // use the same reference.
        AdEventListener adListener2 = listener;
        if (adListener2 != null) {
            if (adListener2 instanceof AdEventCallback) {
                ((AdEventCallback) adListener2).onAdFailed2(new AdError2(errorCode, message));
            } else {
                adListener2.onAdFailed(message);
            }
        }

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;
        if (funcSpendMs > 1709280217968L) {
            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void collectAdInfo() {
        long funcStartMs = System.currentTimeMillis();

        Object rawData = null;
        // Throwable is caught because fetchRawData declares it. On failure, the five display
        // values are still set, all to null.
        try {
            rawData = fetchRawData();
        } catch (Throwable ignore) {
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String dspMedia = null;
        String geoFull = null;
        String geoCountry = null;
        String audienceType = null;
        String buyerId = null;
        // rebBase is only logged; it is never passed to AdDisplayHelper.
        Object rebBase = null;

        if (rawData != null) {
            // read the fields of the SDK object by reflection; only String values are kept
            ReflectUtils reflectUtils = ReflectUtils.reflect(rawData);

            // Only String values are kept; a null or any other type leaves the variable null.
            Object instFragment = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            if (instFragment instanceof String) {
                audienceType = (String) instFragment;
            }

            Object renderState = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            if (renderState instanceof String) {
                geoFull = (String) renderState;
            }

            Object dispSrc = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            if (dispSrc instanceof String) {
                dspMedia = (String) dispSrc;
            }

            Object adDspRef = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            if (adDspRef instanceof String) {
                geoCountry = (String) adDspRef;
            }

            Object mediaId = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            if (mediaId instanceof String) {
                buyerId = (String) mediaId;
            }

            rebBase = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + audienceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + geoFull + StringDecoder.decode(new byte[]{}, new byte[]{}) + dspMedia + StringDecoder.decode(new byte[]{}, new byte[]{}) + geoCountry + StringDecoder.decode(new byte[]{}, new byte[]{}) + buyerId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rebBase);
        }

        // These setters run even when nothing was read, so earlier display values are overwritten
        // with null.
        AdDisplayHelper.setPrimary(dspMedia);
        AdDisplayHelper.setSecondary(buyerId);
        AdDisplayHelper.setTertiary(geoCountry);
        AdDisplayHelper.setQuaternary(geoFull);
        AdDisplayHelper.setQuinary(audienceType);

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;
        if (funcSpendMs > 1709280217968L) {
            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints the runtime class name, then one indented line per field declared directly on that
     * class, static ones included and inherited ones left out. setAccessible exposes private
     * fields. An IllegalAccessException leaves the value null. A null object throws
     * NullPointerException at getClass.
     */
    public String dumpFields(Object object) {
        long funcStartMs = System.currentTimeMillis();

        Class<?> clazz = object.getClass();
        StringBuilder sb = new StringBuilder();
        // If this system property is absent, ln is null and StringBuilder appends the text "null"
        // as the separator.
        String ln = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(clazz.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ln);

        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            sb.append("  ");
            sb.append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fieldVal = null;
            try {
                fieldVal = field.get(object);
            } catch (IllegalAccessException ignore) {
            }
            // append(Object) writes "null" for a null field value.
            sb.append(fieldVal);
            sb.append(ln);
        }

        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dumpStr = sb.toString();

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;
        if (funcSpendMs > 1709280217968L) {
            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return dumpStr;
    }

    /**
     * Always true in this class; a subclass can override it to turn itself off.
     */
    @Override
    public boolean isEnabled() {
        long funcStartMs = System.currentTimeMillis();

        boolean returnVal = true;

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;
        if (funcSpendMs > 1709280217968L) {
            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }

    /**
     * Always returns null here, so collectAdInfo reads nothing unless a subclass overrides this.
     * Because the method declares Throwable, an override may throw anything.
     */
    public Object fetchRawData() throws Throwable {
        long funcStartMs = System.currentTimeMillis();

        Object objectRaw = null;

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;
        if (funcSpendMs > 1709280217968L) {
            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return objectRaw;
    }

    /**
     * The parent's handling finishes before the platform-specific report hook runs.
     */
    @Override
    public void onBidLost(AdLoader winner) {
        super.onBidLost(winner);
        reportBiddingFail(winner);
    }

    /**
     * 竞价失败上报（百度 SDK 的 biddingFail），由平台加载器覆盖。
     */
    public void reportBiddingFail(AdLoader winner) {
    }
}
