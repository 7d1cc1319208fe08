package com.talratra.guang.content.base.info;

/** The text size of an information feed. */
public enum InfoTextSize {
    /**
     * Ordered smallest to largest, and ordinal() follows that order.
     */
    SMALL,
    NORMAL,
    LARGE
}
