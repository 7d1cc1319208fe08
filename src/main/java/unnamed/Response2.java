/*
 * Carries one Volley request outcome, either a result with an optional cache entry or an error.
 * The private constructors keep these apart, and the only way to build one is through the success
 * and failure factories.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.android.volley.Cache;

import com.android.volley.VolleyError;

public class Response2<T> {
    @Nullable
    public final T result;
    @Nullable
    public final Cache.Entry cacheEntry;
    @Nullable
    public final VolleyError error;
    /**
     * Mutable and false by default; none of the factories here sets it.
     */
    public boolean intermediate = false;

    private Response2(@Nullable T result, @Nullable Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    public static <T> Response2<T> success(@Nullable T result, @Nullable Cache.Entry cacheEntry) {
        return new Response2<T>(result, cacheEntry);
    }

    public boolean isSuccess() {
        // Success depends only on error being null, so success(null, null) still reports success,
        // and so does failure(null).
        return error == null;
    }

    private Response2(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    public static <T> Response2<T> failure(VolleyError error) {
        return new Response2<T>(error);
    }

    public interface ResponseListener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
