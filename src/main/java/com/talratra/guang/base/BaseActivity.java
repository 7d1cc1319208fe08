package com.talratra.guang.base;

import androidx.fragment.app.FragmentActivity;

/** The base of the SDK's own pages (content pages, notices): a fragment activity. */
public class BaseActivity extends FragmentActivity {
}
