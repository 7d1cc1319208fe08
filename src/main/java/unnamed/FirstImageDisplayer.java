/*
 * Puts the first image URL from a rendered ad's image list into the given ImageView, using
 * Universal Image Loader with the shared helper configuration.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.widget.ImageView;

import java.util.List;

public class FirstImageDisplayer extends AspectRatioBase {
    private ImageView imageView;

    public FirstImageDisplayer(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResult(NativeAdRenderer<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null view, a null list or an empty list leaves the view unchanged.
        if (imageView != null) {
            List<String> tags = data.getImageList();
            if (tags != null && !tags.isEmpty()) {
                // Only index 0 is shown; any further URLs are ignored.
                ImageLoader.getInstance().displayImage(tags.get(0), imageView, ImageLoaderHelper.getConfig());
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217836L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
