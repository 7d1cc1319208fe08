/*
 * An annotation type used only to hold five String constants that name content platforms. Each
 * value is computed by StringDecoder.decode when the type is initialized, so none is a
 * compile-time constant and none can serve as a switch case label.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatform {
    String BAIDU = StringDecoder.decode(new byte[]{}, new byte[]{});

    String CSJ = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KUAISHOU = StringDecoder.decode(new byte[]{}, new byte[]{});

    String XIAOMAN = StringDecoder.decode(new byte[]{}, new byte[]{});

    String JUXIANGWAN = StringDecoder.decode(new byte[]{}, new byte[]{});
}
