/*
 * Callback interface whose single method receives each non-null event object.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 用于事件回调的接口。
 */
public interface EventCallback {
    void onEvent(@NonNull ObtainedUninstallActivationutils event);
}
