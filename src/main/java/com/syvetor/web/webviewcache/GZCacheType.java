package com.syvetor.web.webviewcache;

/**
 * How the web views cache pages: a page names its strategy by the ordinal.
 */
public enum GZCacheType {
    /**
     * Pages name a strategy by ordinal, so reordering or inserting values changes what they mean.
     */
    NORMAL,
    GZ_REVIEW_FORCE
}
