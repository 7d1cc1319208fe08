/*
 * Broadcasts every tracking and JSON lifecycle callback to each registered TaskConfig, which must
 * be both a TrackEventListener and a JsonEventObserver for the loops to compile. addListener and
 * removeListener ignore null, and adding the same listener twice keeps one entry. Delivery runs in
 * set order on the calling thread, and a listener that throws stops delivery to the ones after it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class CompositeEventListener implements TrackEventListener, JsonEventObserver {
    /**
     * Copy-on-write: each loop walks a snapshot, so a listener may add or remove listeners during
     * a callback.
     */
    public final CopyOnWriteArraySet<TaskConfig> listeners = new CopyOnWriteArraySet<>();

    public void addListener(TaskConfig taskConfig) {
        if (taskConfig != null) {
            this.listeners.add(taskConfig);
        }
    }

    @Override
    public void onStart(JSONObject jSONObject) {
        for (JsonEventObserver observer : this.listeners) {
            observer.onStart(jSONObject);
        }
    }

    public void removeListener(TaskConfig taskConfig) {
        if (taskConfig != null) {
            this.listeners.remove(taskConfig);
        }
    }

    @Override
    public void onStop(JSONObject jSONObject) {
        for (JsonEventObserver observer : this.listeners) {
            observer.onStop(jSONObject);
        }
    }

    @Override
    public void onUpdate(JSONObject jSONObject) {
        for (JsonEventObserver observer : this.listeners) {
            observer.onUpdate(jSONObject);
        }
    }

    @Override
    public void onEvent(@NonNull String str, @NonNull String str2, String str3, long j, long j2, String str4) {
        for (TrackEventListener listener : this.listeners) {
            listener.onEvent(str, str2, str3, j, j2, str4);
        }
    }

    @Override
    public void onEventV3(@NonNull String str, @Nullable JSONObject jSONObject) {
        for (TrackEventListener listener : this.listeners) {
            listener.onEventV3(str, jSONObject);
        }
    }
}
