/*
 * Holds one fixed integer code and one string name per ad platform, set once through the
 * constructor when the enum class initialises and read back through the two getters. The name
 * comes from StringDecoder.decode, so it is computed a single time per constant and shared by
 * every caller afterwards.
 */
package com.talratra.guang.adcore.ad.loader;

import unnamed.StringDecoder;

/** The lowest version of each ad platform's SDK that the ad core works with (code and name). */
public enum AdVersion {
    /**
     * Every constant here passes 1 as its code, so the code alone does not identify a platform;
     * compare the constants themselves when the platform matters.
     */
    CSJ(1, StringDecoder.decode(new byte[]{}, new byte[]{})),
    GDT(1, StringDecoder.decode(new byte[]{}, new byte[]{})),
    KuaiShou(1, StringDecoder.decode(new byte[]{}, new byte[]{})),
    MOBVISTA(1, StringDecoder.decode(new byte[]{}, new byte[]{})),
    BAIDU(1, StringDecoder.decode(new byte[]{}, new byte[]{})),
    Sigmob(1, StringDecoder.decode(new byte[]{}, new byte[]{})),
    Vloveplay(1, StringDecoder.decode(new byte[]{}, new byte[]{})),
    MUSTANG(1, StringDecoder.decode(new byte[]{}, new byte[]{})),
    CSJMediation(1, StringDecoder.decode(new byte[]{}, new byte[]{})),
    TopOn(1, StringDecoder.decode(new byte[]{}, new byte[]{})),
    Bingomobi(1, StringDecoder.decode(new byte[]{}, new byte[]{})),
    OPPO(1, StringDecoder.decode(new byte[]{}, new byte[]{})),
    VIVO(1, StringDecoder.decode(new byte[]{}, new byte[]{})),
    TANX(1, StringDecoder.decode(new byte[]{}, new byte[]{})),
    ZJ(1, StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Both fields are final, so a constant's code and name cannot change after class
     * initialisation.
     */
    private final int targetCode;
    private final String targetName;

    AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
