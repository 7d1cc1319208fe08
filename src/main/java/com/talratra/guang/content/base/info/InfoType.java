package com.talratra.guang.content.base.info;

/** The kind of an item of an information feed. */
public enum InfoType {
    /**
     * Ad is spelled unlike the others; name() and valueOf() use it as written.
     */
    INFO,
    IMAGE,
    VIDEO,
    Ad
}
