package com.talratra.guang.pack.activity;

public class WXEntryActivity {
}
