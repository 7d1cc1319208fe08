package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * A countdown listener that writes into a text view it holds weakly (the view may go before the countdown ends).
 */
public abstract class BaseTextHolder implements IntCallback {
    private final WeakReference<TextView> viewRef;

    public BaseTextHolder(TextView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * This is null once the view has been collected, so check it before every write.
     */
    public TextView getView() {
        return viewRef.get();
    }
}
