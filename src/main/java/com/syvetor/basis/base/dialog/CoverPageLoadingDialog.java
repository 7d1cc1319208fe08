package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.R;

/**
 * A loading dialog covering the whole page: a spinner and a description over a dimmed screen.
 */
public class CoverPageLoadingDialog extends AnimationDialog {

    private String desc;
    private TextView descTv;

    public CoverPageLoadingDialog(@NonNull Context context, String desc, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, R.style.basis_loading_dialog);
        this.desc = desc;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.basis_dialog_cover_page_loading;
    }

    @Override
    protected void init() {
        Window window = getWindow();
        if (window != null) {
            // Full screen, so the dim covers the whole page and not just the dialog's own content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        descTv = findViewById(R.id.basis_loading_desc);
        // Shows the description given to the constructor, or the one showDesc set before the
        // dialog was created.
        descTv.setText(desc);
    }

    /** Shows the given description, now or when the dialog is next created. */
    public void showDesc(String desc) {
        // Kept, so init shows it when the view does not exist yet.
        this.desc = desc;
        if (descTv != null) {
            descTv.setText(desc);
        }
    }
}
