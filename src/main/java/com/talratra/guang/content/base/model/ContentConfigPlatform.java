/*
 * Lists the content platforms a config can name, each holding a key string computed once by
 * StringDecoder.decode when the enum is initialised and returned unchanged by getPlatform.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/** The content platforms a content config names (the platform key the server sends). */
public enum ContentConfigPlatform {
    BAIDU(StringDecoder.decode(new byte[]{}, new byte[]{})),
    CSJ_INFO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    CSJ_NOVEL(StringDecoder.decode(new byte[]{}, new byte[]{})),
    CSJ_VIDEO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    KS_VIDEO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    KS_SHOP(StringDecoder.decode(new byte[]{}, new byte[]{})),
    XIAOMAN(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private final String platform;

    ContentConfigPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Returns the stored key; no decoding happens per call.
     */
    public String getPlatform() {
        return platform;
    }
}
