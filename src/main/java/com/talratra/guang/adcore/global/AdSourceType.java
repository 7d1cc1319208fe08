package com.talratra.guang.adcore.global;

/** The kind of ad a source loads. */
public enum AdSourceType {
    SPLASH,
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    BANNER,
    NOTIFICATION,
    OTHER,
    /**
     * ERROR is declared last, so inserting a constant above it shifts every later ordinal().
     */
    ERROR
}
