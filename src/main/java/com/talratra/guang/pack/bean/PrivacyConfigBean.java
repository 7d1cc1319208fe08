package com.talratra.guang.pack.bean;

/** One privacy page: the category it answers and the page it points at. */
public class PrivacyConfigBean {
    /**
     * Plain public fields with no checks, so each of them may be null.
     */
    public String categoryIn;
    public String categoryOut;
    public String content;
}
