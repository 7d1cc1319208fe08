/*
 * Abstract description of an ad view's layout and the views it shows for loading, error, empty and
 * content states, which subclasses supply through the abstract getters. The container can be held
 * in a public field or set through setContainer, and the vertical offset defaults to 0 unless
 * overridden.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class AdViewConfig {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_ERROR = 1;

    /**
     * Starts at STATE_NORMAL, and nothing in this class changes it.
     */
    private int state = STATE_NORMAL;

    public ViewGroup container;

    public abstract ViewGroup getContainer();
    public abstract ImageView getLoadingIcon();
    public abstract TextView getErrorText();
    public abstract View getRetryView();
    public abstract ImageView getErrorIcon();
    @LayoutRes
    public abstract int getLayoutId();
    public abstract TextView getLoadingText();
    public abstract ImageView getEmptyIcon();

    @NonNull
    public abstract View getContentView();

    public abstract TextView getEmptyText();

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public int getVerticalOffset() {
        return 0;
    }
}
