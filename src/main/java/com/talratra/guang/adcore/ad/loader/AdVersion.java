package com.talratra.guang.adcore.ad.loader;

/** The lowest version of each ad platform's SDK that the ad core works with (code and name). */
public enum AdVersion {
    CSJ(1, "1"),
    GDT(1, "1"),
    KuaiShou(1, "1"),
    MOBVISTA(1, "1"),
    BAIDU(1, "1"),
    Sigmob(1, "1"),
    Vloveplay(1, "1"),
    MUSTANG(1, "1"),
    CSJMediation(1, "1"),
    TopOn(1, "1"),
    Bingomobi(1, "1"),
    OPPO(1, "1"),
    VIVO(1, "1"),
    TANX(1, "1"),
    ZJ(1, "1");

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
