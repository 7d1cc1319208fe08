package com.talratra.guang.pack.view;

public interface INativeAdView {
}
