package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a drama's cover into an image view through Glide: an address, a local file path or a resource Uri; an empty
 * one clears the view.
 */
public final class CoverImageLoader {

    private CoverImageLoader() {
    }

    public static void loadImage(Context context, ImageView view, String url) {
        if (view == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            // Clearing the image keeps a reused view from showing the previous cover.
            view.setImageDrawable(null);
            return;
        }
        // centerCrop fills the view and cuts the edges. Glide.with throws for an activity that is
        // already destroyed.
        Glide.with(context).load(url).centerCrop().into(view);
    }
}
