package com.talratra.guang.pack.bean;

/** The last bid of a position: its price, when it was asked, in which session and whether its ad was shown. */
public class BidRecordBean {
    /**
     * Public mutable fields; isShowed stays false until it is set.
     */
    public double ecpm;
    public long requestTime;
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public boolean isShowed;
}
