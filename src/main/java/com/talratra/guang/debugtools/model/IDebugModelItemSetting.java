package com.talratra.guang.debugtools.model;

/** What a debug item shows and does; each kind of item adds its own callbacks. */
public interface IDebugModelItemSetting {

    /**
     * The text a debug item shows as its label.
     */
    String showTitle();
}
