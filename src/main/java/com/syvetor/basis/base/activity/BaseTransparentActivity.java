package com.syvetor.basis.base.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.R;

/**
 * An activity over the previous screen: its layout sits in a dimmed frame ({@link #baseContentMain}),
 * with a close button ({@link #ivClose}) the subclass wires up.
 */
public abstract class BaseTransparentActivity extends AppCompatActivity {

    protected View baseContentMain;
    protected ImageView ivClose;

    @LayoutRes
    protected abstract int layoutResID();

    /** The window's background colour. */
    @ColorRes
    protected int activityBackgroundColor() {
        return android.R.color.transparent;
    }

    /** The frame's colour, over the previous screen. */
    @ColorRes
    protected int backgroundColor() {
        return android.R.color.transparent;
    }

    /** Runs before the content view is set, e.g. to style the bars. */
    protected void initBeforeContentView() {
    }

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, while window features and bar styles can still change.
        initBeforeContentView();
        // Both colours default to transparent, so the previous screen shows through unless a
        // subclass overrides them.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, activityBackgroundColor())));
        setContentView(R.layout.basis_activity_transparent);
        // The frame and close button belong to the base layout, so they exist before the subclass
        // layout is added.
        baseContentMain = findViewById(R.id.basis_content_main);
        baseContentMain.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        ivClose = findViewById(R.id.basis_iv_close);
        ViewGroup container = findViewById(R.id.basis_content_container);
        // Attached to the container here, so initView can find the subclass's views.
        LayoutInflater.from(this).inflate(layoutResID(), container, true);
        initView();
    }
}
