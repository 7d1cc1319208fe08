/*
 * Contract for parts set up and torn down with a Context, reporting completion through a
 * Callback2.
 */
package unnamed;

import android.content.Context;

public interface Lifecycle {
    void onInit(Context context, Callback2 completionCallback);

    void onRelease(Context context, Callback2 completionCallback);
}
