package com.talratra.guang.content.base;

/** The kind of a content item or loader. */
public enum ContentType {
    /**
     * Declaration order fixes ordinal(), so add new kinds at the end.
     */
    UNKNOWN,
    INFO_BAIDU
}
