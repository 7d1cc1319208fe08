/*
 * Data model for an outgoing bid request, serialized with fastjson. Each JSONField annotation sets
 * the JSON key, so Java field names matter only in code. The root carries the request id, device,
 * app, currencies, impression list and an ext block, and nested static classes describe each of
 * those objects. Nullable marks members that may be left unset.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 竞价请求体，字段名即 JSON 中的 key
 */
public class BidRequestBody {
    @JSONField(name = "id")
    public String requestId;

    @JSONField(name = "device")
    public DeviceInfo device;

    @JSONField(name = "app")
    public AppInfo app;

    /**
     * Left null when no currency list is sent; fastjson by default omits null fields from its
     * output.
     */
    @JSONField(name = "cur")
    public @Nullable
    List<String> currencies;

    /**
     * One BidImpression per slot being bid on, each identified by its id and tagid.
     */
    @JSONField(name = "imp")
    public List<BidImpression> imps;

    @JSONField(name = "ext")
    public UserInfo2 ext;

    public static class BidImpression {
        @JSONField(name = "id")
        public String impId;

        @JSONField(name = "tagid")
        public String tagId;

        /**
         * May be null when the slot carries no video constraints.
         */
        @JSONField(name = "video")
        public @Nullable
        ScreenSize video;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        /**
         * Holds the duration limits and the w/h size. Durations are Integer so they can be
         * omitted, while width and height are primitives and serialize as 0 if never set.
         */
        public static class ScreenSize {
            @JSONField(name = "minduration")
            public @Nullable
            Integer minDuration;

            @JSONField(name = "maxduration")
            public @Nullable
            Integer maxDuration;

            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;
        }
    }

    public static class AppInfo {
        @JSONField(name = "id")
        public String appId;

        @JSONField(name = "name")
        public @Nullable
        String name;

        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class DeviceInfo {
        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "make")
        public @Nullable
        String make;

        @JSONField(name = "model")
        public @Nullable
        String model;

        /**
         * The only field here given a starting value, computed by StringDecoder each time a
         * DeviceInfo is created; callers may overwrite it.
         */
        @JSONField(name = "os")
        public @Nullable
        String os = StringDecoder.decode(new byte[]{}, new byte[]{});

        @JSONField(name = "osv")
        public @Nullable
        String osVersion;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        /**
         * A primitive int, so it is always written and is 0 if never assigned.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "devicetype")
        public @Nullable
        String deviceType;

        /**
         * Serialized under device.ext, separate from the top-level ext that holds UserInfo2.
         */
        @JSONField(name = "ext")
        public DeviceIdentifiers deviceExt;

        //设备语言
        @JSONField(name = "language")
        public @Nullable
        String language;

        @JSONField(name = "geo")
        public @Nullable
        DeviceExtra geo;


        public static class DeviceIdentifiers {
            //时区
            @JSONField(name = "time_zone")
            public @Nullable
            String timeZone;

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "oaid")
            public String oaid;
        }

        public static class DeviceExtra {
            @JSONField(name = "lat")
            public String lat;

            /**
             * The JSON key long is a Java keyword, so the field is named lon and mapped back
             * through JSONField.
             */
            @JSONField(name = "long")
            public String lon;

            @JSONField(name = "country")
            public String country;
        }
    }

    /**
     * Serialized as the top-level ext object. The Boolean flags are wrapper types, so an unset
     * flag stays null and can be omitted instead of being sent as false.
     */
    public static class UserInfo2 {
        //竞价方 ID
        @JSONField(name = "buyer_id")
        public String buyerId;

        //Open SDK 版本信息
        @JSONField(name = "opensdk_ver")
        public @Nullable
        String opensdkVer;

        //是否支持 zoomout action
        @JSONField(name = "support_splash_zoomout")
        public @Nullable
        Boolean supportSplashZoomout;

        //是否安装微信
        @JSONField(name = "wx_installed")
        public @Nullable
        Boolean wxInstalled;

        //是否支持H.265
        @JSONField(name = "support_h265")
        public @Nullable
        Boolean supportH265;
    }
}
