package com.talratra.guang.content.base;

/** The kind of ad shown inside a content page (reported to ContentAdListener). */
public enum ContentAdType {
}
