package com.talratra.guang.content.base.model;

/** The app's keys on one content platform, as the content key config gives them. */
public class ContentPlatformKey {
    /**
     * Public fields with no checks, so any of them may be null.
     */
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;
}
