package unnamed;

import android.widget.ImageView;

/**
 * Shows the ad platform's logo (the renderer's icon resource) in the given view.
 */
public class ImageResponseHandler extends AspectRatioBase {
    private final ImageView logoView;

    public ImageResponseHandler(ImageView logoView) {
        this.logoView = logoView;
    }

    @Override
    public void onResult(NativeAdRenderer<?> data) {
        // If either is missing, the logo view is left as it was.
        if (logoView == null || data == null) {
            return;
        }
        int iconRes = data.getIconRes();
        // Zero is no resource id, so a renderer without an icon leaves the current image.
        if (iconRes != 0) {
            logoView.setImageResource(iconRes);
        }
    }
}
