package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/** The kinds of content page a content config asks for (the type key the server sends). */
public enum ContentConfigType {
    /**
     * Keys are decoded once, at class load, and kept in type.
     */
    INFO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    HOT_SEARCH(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private final String type;

    ContentConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
