package com.talratra.guang.base;

public class BaseActivity {
}
