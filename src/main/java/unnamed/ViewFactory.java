/*
 * Creates an AdViewHolder from a type code, a context, a container and a renderer.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewFactory {
    AdViewHolder createView(int type, Context context, ViewGroup container, NativeAdRenderer<?> renderer);
}
