package com.talratra.guang.adsource.gdtsource.apk;

/** The kinds of app a GDT download ad installs. */
public class GdtApkType {

    /**
     * UNKNOWN is the only constant, so a value of this type is either UNKNOWN or null.
     */
    public enum Type {
        UNKNOWN
    }
}
