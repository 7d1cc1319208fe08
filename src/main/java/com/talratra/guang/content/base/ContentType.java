package com.talratra.guang.content.base;

public enum ContentType {
}
