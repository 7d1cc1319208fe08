/*
 * Gives each subclass a Handler bound to the main looper, so work in execute() can post to the
 * main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

public abstract class MainThreadTask {

    @NotNull
    public final Handler mainHandler;

    public MainThreadTask() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public abstract void execute();
}
