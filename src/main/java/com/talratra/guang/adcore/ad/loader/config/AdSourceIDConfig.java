package com.talratra.guang.adcore.ad.loader.config;

/** The app's ids and keys on one ad platform. */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    /**
     * This is 0 when unset, while the string fields stay null.
     */
    public int bidType;
}
