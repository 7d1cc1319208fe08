package com.talratra.guang.adsource.gdtsource.apk;

public class GdtApkType {
}
