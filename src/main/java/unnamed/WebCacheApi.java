package unnamed;

import android.content.Context;

/**
 * The web cache component's service (ComponentRegistry: ClassRegistry maps it to AppInitializer): clears the cached
 * state, and fetches its day's flag from the server (false when the request fails).
 */
public interface WebCacheApi extends ApplicationHolder {

    void clear(Context context);

    void fetch(Callback4<Boolean> callback);
}
