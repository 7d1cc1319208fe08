package com.syvetor.basis.base.activity;

/**
 * Base of the activities with a title bar; popups may show over them.
 */
public abstract class BaseTitleBarActivity extends BaseLoadingActivity {
}
