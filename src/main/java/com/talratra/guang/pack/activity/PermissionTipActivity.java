/*
 * Puts the tip text from the intent at the top of an otherwise empty screen and waits on EventBus
 * for a DismissEvent, then closes. Registration happens in onCreate and is undone in onDestroy.
 */
package com.talratra.guang.pack.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.talratra.guang.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/** Shows why a permission is asked while the system's permission dialog is up; closes on DismissEvent. */
public class PermissionTipActivity extends BaseActivity {

    /** Posted (sticky) when the permission request is over. */
    public static class DismissEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        tip.setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setContentView(tip);
        // Because the subscription is sticky, a DismissEvent posted before this point is delivered
        // on register, so the page closes at once if the request is already over.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDismiss(DismissEvent event) {
        // Removing the sticky event keeps the next tip page from closing as soon as it registers.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from holding and calling the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
