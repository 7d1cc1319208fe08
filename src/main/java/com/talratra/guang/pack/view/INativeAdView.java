package com.talratra.guang.pack.view;

/** A view that renders a native (self-rendered) ad; AdViewHolder says what it holds. */
public interface INativeAdView {
}
