/*
 * Supplies this module's identity to an SDK initializer framework: it extends
 * AbstractSdkInitializer and implements SdkInfo, answering codeName with a string produced by
 * StringDecoder.decode and getCode with the fixed value 3001.
 */
package com.talratra.guang.content.base;

import unnamed.AbstractSdkInitializer;
import unnamed.SdkInfo;
import unnamed.StringDecoder;

/**
 * 基础模块
 */
public final class ContentBaseModule extends AbstractSdkInitializer implements SdkInfo {
    @Override
    public String codeName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223257L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223257L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }
}
