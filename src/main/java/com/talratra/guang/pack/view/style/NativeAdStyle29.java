package com.talratra.guang.pack.view.style;

public class NativeAdStyle29 {
}
