/*
 * Callbacks an ad sends to its host: loaded, shown, clicked, closed, error, and mute changes.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface AdEventListener4 {

    void setMuted(boolean mute);

    void onAdClosed();

    void onAdShown();

    void onAdError(@Nullable String message);

    void onAdClicked();

    void onAdLoaded();
}
