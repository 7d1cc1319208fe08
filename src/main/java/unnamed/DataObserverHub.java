/*
 * Forwards every IDataObserver callback from the app-log SDK to a set of registered observers.
 * Observers are added and removed through null-checked methods and kept in a copy-on-write set.
 * Each callback therefore walks a snapshot, so changes to the set during dispatch do not disturb
 * the loop, and an observer added twice is stored once.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bytedance.applog.IDataObserver;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class DataObserverHub implements IDataObserver {

    /**
     * The field is public, so callers that modify it directly skip the null checks in addObserver
     * and removeObserver.
     */
    public final CopyOnWriteArraySet<IDataObserver> observers = new CopyOnWriteArraySet<>();

    @Override
    public void onAbVidsChange(@NonNull String vids, @NonNull String tags) {
        Iterator<IDataObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            it.next().onAbVidsChange(vids, tags);
        }
    }

    @Override
    public void onIdLoaded(@NonNull String did, @NonNull String iid, @NonNull String ssid) {
        Iterator<IDataObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            it.next().onIdLoaded(did, iid, ssid);
        }
    }

    @Override
    public void onRemoteAbConfigGet(boolean loaded, @NonNull JSONObject change) {
        Iterator<IDataObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            it.next().onRemoteAbConfigGet(loaded, change);
        }
    }

    @Override
    public void onRemoteConfigGet(boolean eventGetSuccess, JSONObject exception) {
        Iterator<IDataObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            it.next().onRemoteConfigGet(eventGetSuccess, exception);
        }
    }

    @Override
    public void onRemoteIdGet(boolean status, String oldId, @NonNull String newInstallId, @NonNull String userUniqueIdInfo, @NonNull String oldAbClientId, @NonNull String oldAbVersion, @NonNull String oldAbGroup) throws JSONException {
        // Observers are called one after another; if one throws JSONException, dispatch stops and
        // the observers after it are not notified.
        Iterator<IDataObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            it.next().onRemoteIdGet(status, oldId, newInstallId, userUniqueIdInfo, oldAbClientId, oldAbVersion, oldAbGroup);
        }
    }

    public void addObserver(IDataObserver observer) {
        // Null is skipped because CopyOnWriteArraySet would store it, and every later dispatch
        // would then throw when calling a method on it.
        if (observer != null) {
            this.observers.add(observer);
        }
    }

    public void removeObserver(IDataObserver observer) {
        if (observer != null) {
            this.observers.remove(observer);
        }
    }
}
