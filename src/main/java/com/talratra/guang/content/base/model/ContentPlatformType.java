/*
 * Holds the CONTENT and SCENE constants. Both are computed at initialization, so neither is a
 * compile-time constant.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatformType {
    /**
     * 内容平台
     */
    String CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 场景平台
     */
    String SCENE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
