package com.talratra.guang.pack.bean;

/** A WeChat pay order as the pay server returns it, handed to the WeChat SDK's PayReq. */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    /**
     * Holds the pay package value; package is a Java keyword, hence the name.
     */
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
