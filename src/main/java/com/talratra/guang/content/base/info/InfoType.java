package com.talratra.guang.content.base.info;

public enum InfoType {
}
