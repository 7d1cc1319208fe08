/*
 * A loading dialog whose hint may be set before or after it is created. setHint stores the text,
 * and init applies the stored text and any given colour once the layout exists.
 */
package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.syvetor.basis.R;

/**
 * A small loading dialog: a spinner and a hint below it (hidden while empty).
 */
public class LoadingV2Dialog extends AnimationDialog {

    private final int hintColor;
    /**
     * Marks that a colour was passed, since 0 is itself a valid colour int and can't stand for
     * unset.
     */
    private boolean hasHintColor;
    private String hint = "";
    private TextView hintTv;

    public LoadingV2Dialog(@NonNull Context context) {
        super(context, R.style.basis_loading_dialog);
        this.hintColor = 0;
    }

    public LoadingV2Dialog(@NonNull Context context, @ColorInt int hintColor) {
        super(context, R.style.basis_loading_dialog);
        this.hintColor = hintColor;
        this.hasHintColor = true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.basis_dialog_loading_v2;
    }

    @Override
    protected void init() {
        hintTv = findViewById(R.id.basis_loading_hint);
        if (hasHintColor) {
            hintTv.setTextColor(hintColor);
        }
        setHint(hint);
    }

    public void setHint(String hint) {
        // Null becomes empty, which hides the hint view; before init only the field changes.
        this.hint = hint == null ? "" : hint;
        if (hintTv != null) {
            hintTv.setText(this.hint);
            hintTv.setVisibility(TextUtils.isEmpty(this.hint) ? View.GONE : View.VISIBLE);
        }
    }
}
