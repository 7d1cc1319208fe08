package unnamed;

import android.widget.TextView;

/**
 * Gives one text view of a banner the text colour the banner is set to ({@link AbstractBannerView#setTextColor}).
 */
public class ProgressTextUpdater implements IntCallback {
    private final TextView textView;

    public ProgressTextUpdater(TextView textView) {
        this.textView = textView;
    }

    /**
     * Applies the colour to the single view given at construction, each time the banner's colour
     * is set.
     */
    @Override
    public void onResult(int color) {
        textView.setTextColor(color);
    }
}
