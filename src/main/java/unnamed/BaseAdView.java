/*
 * Abstract native-ad renderer over an ad object of type T. Its bindView override does no binding
 * and only reads the clock twice, printing when the difference passes a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseAdView<T> extends NativeAdRenderer<T> {
    /**
     * Hands the ad object and the optional listener straight to NativeAdRenderer.
     */
    public BaseAdView(T adObject, @Nullable AdEventListener adListener) {
        super(adObject, adListener);
    }

    @Override
    public void bindView(@NonNull ViewGroup container, @NonNull View clickTargetView) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217637L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
