package com.talratra.guang.debugtools.model;

public interface IDebugModelItemSetting {
}
