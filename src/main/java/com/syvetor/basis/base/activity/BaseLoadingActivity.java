package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the activities that host a page loading its content, such as the inner-buy page.
 */
public abstract class BaseLoadingActivity extends AppCompatActivity {
}
