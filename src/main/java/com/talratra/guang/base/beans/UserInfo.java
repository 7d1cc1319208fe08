/*
 * Plain data holder for the signed-in user: sixteen private fields, each with a getter and a
 * setter, so a JSON library that binds through accessors can fill it from a server reply and write
 * it back out for the device cache. No accessor checks or converts its value.
 */
package com.talratra.guang.base.beans;

/** The signed-in user as the user server returns it (fastjson bean), cached on the device. */
public class UserInfo {

    private String userId;
    private String accessToken;
    private String aliUserId;
    /**
     * Primitive flags default to false when the reply leaves them out, so a missing flag reads the
     * same as an explicit false.
     */
    private boolean bindAliFlag;
    private boolean bindWeixinFlag;
    private String weixinName;
    private String weixinOpenId;
    private String weixinUnionId;
    private String headImgUrl;
    /**
     * An absent sex reads as 0, and an absent ctime or currentTimeStamp as 0L, because primitives
     * cannot hold null.
     */
    private int sex;
    private String currentCity;
    private long ctime;
    private long currentTimeStamp;
    private String deviceId;
    private String phone;
    /**
     * Both phone and maskedPhone are stored as given; neither setter derives one from the other.
     */
    private String maskedPhone;

    /**
     * The accessor names decide the JSON property names under JavaBeans naming, so renaming a
     * getter or setter changes which key is read or written.
     */
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getAliUserId() { return aliUserId; }
    public void setAliUserId(String aliUserId) { this.aliUserId = aliUserId; }
    /**
     * Boolean getters use the is prefix, so bean naming maps isBindAliFlag to the property
     * bindAliFlag; a get prefix would keep the same name.
     */
    public boolean isBindAliFlag() { return bindAliFlag; }
    public void setBindAliFlag(boolean bindAliFlag) { this.bindAliFlag = bindAliFlag; }
    public boolean isBindWeixinFlag() { return bindWeixinFlag; }
    public void setBindWeixinFlag(boolean bindWeixinFlag) { this.bindWeixinFlag = bindWeixinFlag; }
    public String getWeixinName() { return weixinName; }
    public void setWeixinName(String weixinName) { this.weixinName = weixinName; }
    public String getWeixinOpenId() { return weixinOpenId; }
    public void setWeixinOpenId(String weixinOpenId) { this.weixinOpenId = weixinOpenId; }
    public String getWeixinUnionId() { return weixinUnionId; }
    public void setWeixinUnionId(String weixinUnionId) { this.weixinUnionId = weixinUnionId; }
    public String getHeadImgUrl() { return headImgUrl; }
    public void setHeadImgUrl(String headImgUrl) { this.headImgUrl = headImgUrl; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getCurrentCity() { return currentCity; }
    public void setCurrentCity(String currentCity) { this.currentCity = currentCity; }
    public long getCtime() { return ctime; }
    public void setCtime(long ctime) { this.ctime = ctime; }
    public long getCurrentTimeStamp() { return currentTimeStamp; }
    public void setCurrentTimeStamp(long currentTimeStamp) { this.currentTimeStamp = currentTimeStamp; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getMaskedPhone() { return maskedPhone; }
    public void setMaskedPhone(String maskedPhone) { this.maskedPhone = maskedPhone; }
}
