/*
 * Builds a centred vertical column in code: a fixed error message from string resources above a
 * refresh button, whose click action the caller supplies.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratra.guang.R;

/** The error state of an SDK page: a message and a button that tries again. */
public class CommonErrorView extends LinearLayout {

    private final Button refreshButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.guang_common_error_tip);
        // The button has no action of its own; a click does nothing until setRefrshBtClickListner
        // attaches one.
        refreshButton = new Button(context);
        refreshButton.setText(R.string.guang_common_error_refresh);
        addView(message);
        addView(refreshButton);
    }

    /**
     * A view holds one click listener, so each call replaces the one before.
     */
    public void setRefrshBtClickListner(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
