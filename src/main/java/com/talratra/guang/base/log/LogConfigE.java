package com.talratra.guang.base.log;

public enum LogConfigE {
}
