package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * An {@link AnimationDialog} that sets up its window's navigation bar before its layout.
 */
public abstract class AnimationDialog2 extends AnimationDialog {

    public AnimationDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Empty by default; subclasses style the window's navigation bar here.
     */
    protected void setupNavigationBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, so the window is set up before setContentView adds the layout.
        setupNavigationBar();
        super.onCreate(savedInstanceState);
    }
}
